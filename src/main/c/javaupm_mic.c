#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include "analog.h"

#define F(name) Java_zalrilio_javaupm_1micJNI_##name

typedef struct {
  int averageReading, runningAverage, averagedOver;
} thresholdContext;

static thresholdContext *context(JNIEnv *env, jlong p) {
  if (!p) (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "thresholdContext is null");
  return (thresholdContext *)(intptr_t)p;
}

#define FIELD(f) \
  JNIEXPORT void JNICALL F(thresholdContext_1##f##_1set)(JNIEnv *env, jclass c, jlong p, jobject o, jint v) { \
    thresholdContext *ctx = context(env, p); \
    if (ctx) ctx->f = v; \
  } \
  JNIEXPORT jint JNICALL F(thresholdContext_1##f##_1get)(JNIEnv *env, jclass c, jlong p, jobject o) { \
    thresholdContext *ctx = context(env, p); \
    return ctx ? ctx->f : 0; \
  }

FIELD(averageReading)
FIELD(runningAverage)
FIELD(averagedOver)

JNIEXPORT jlong JNICALL F(new_1thresholdContext)(JNIEnv *env, jclass c) {
  return (intptr_t)calloc(1, sizeof(thresholdContext));
}

JNIEXPORT void JNICALL F(delete_1thresholdContext)(JNIEnv *env, jclass c, jlong p) {
  free((void *)(intptr_t)p);
}

JNIEXPORT jlong JNICALL F(new_1Microphone)(JNIEnv *env, jclass c, jint pin) {
  analog_pin *mic = analog_open(pin);
  if (!mic) (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "no analog input on this pin");
  return (intptr_t)mic;
}

JNIEXPORT void JNICALL F(delete_1Microphone)(JNIEnv *env, jclass c, jlong p) {
  analog_close((analog_pin *)(intptr_t)p);
}

static jint windowLength(JNIEnv *env, jlong windowSize, jshortArray data) {
  jint length = (*env)->GetArrayLength(env, data);
  return windowSize < length ? (jint)windowSize : length;
}

JNIEXPORT jint JNICALL F(Microphone_1getSampledWindow)(JNIEnv *env, jclass c, jlong p, jobject o, jlong windowSize, jshortArray data) {
  jint n = windowLength(env, windowSize, data);
  jshort *samples = (*env)->GetShortArrayElements(env, data, NULL);
  for (jint i = 0; i < n; i++) samples[i] = analog_read((analog_pin *)(intptr_t)p);
  (*env)->ReleaseShortArrayElements(env, data, samples, 0);
  return n;
}

JNIEXPORT jint JNICALL F(Microphone_1findThreshold)(JNIEnv *env, jclass c, jlong p, jobject o, jlong pctx, jobject octx, jlong windowSize, jshortArray data) {
  thresholdContext *ctx = context(env, pctx);
  if (!ctx) return 0;
  jint n = windowLength(env, windowSize, data);
  jshort *samples = (*env)->GetShortArrayElements(env, data, NULL);
  long sum = 0;
  for (jint i = 0; i < n; i++) sum += samples[i];
  (*env)->ReleaseShortArrayElements(env, data, samples, JNI_ABORT);
  int over = ctx->averagedOver < 1 ? 1 : ctx->averagedOver;
  ctx->averageReading = n > 0 ? sum / n : 0;
  ctx->runningAverage = ((over - 1) * ctx->runningAverage + ctx->averageReading) / over;
  return ctx->runningAverage;
}

JNIEXPORT void JNICALL F(Microphone_1printGraph)(JNIEnv *env, jclass c, jlong p, jobject o, jlong pctx, jobject octx) {
  thresholdContext *ctx = context(env, pctx);
  if (!ctx) return;
  for (int i = 0; i < ctx->runningAverage; i++) putchar('*');
  putchar('\n');
  fflush(stdout);
}
