/* Stand-in for the game's native library: only the JNI function behind buyCoinsSuccess(). */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_renralia_stupidstickman5_stupidstickman5_buyCoinsSuccess(JNIEnv *env, jclass cls) {
	fprintf(stderr, "cocos2dcpp: the reward for buyCoins reached the game\n");
}
