/*
 * Stand-in for the game's native engine, lib<lib_name>.so (the game itself is not in this
 * repository). It implements every native method that the project's Java classes declare, so
 * that the Java side runs: Native_LoadCode returns a handle, the other calls return plain
 * defaults (nothing rendered, no game logic). Each call is recorded with its arguments, and
 * com.cymeria.engine.standin.EngineLog (stubs/java) reads the record, so that a test or the start
 * command can see what the engine was told. build/prebuild.py builds it with gcc.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define ENGINE_HANDLE 0x5e1L
#define MAX_CALLS 4096

static char *s_calls[MAX_CALLS];
static int s_count = 0;
static pthread_mutex_t s_lock = PTHREAD_MUTEX_INITIALIZER;

typedef struct { char *text; size_t len, cap; } Buf;

static void put(Buf *b, const char *s, size_t n) {
    if (b->len + n + 1 > b->cap) {
        b->cap = (b->len + n + 1) * 2;
        b->text = realloc(b->text, b->cap);
    }
    memcpy(b->text + b->len, s, n);
    b->len += n;
    b->text[b->len] = 0;
}

static void puts_(Buf *b, const char *s) { put(b, s, strlen(s)); }

static void put_string(JNIEnv *env, Buf *b, jstring s) {
    if (s == NULL) { puts_(b, "null"); return; }
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    puts_(b, "\""); puts_(b, c); puts_(b, "\"");
    (*env)->ReleaseStringUTFChars(env, s, c);
}

/*
 * Records "Class.Method(arg, ...)". Each character of types gives one argument: j long, i int,
 * z boolean, f float, s String, b byte[] (hex), S String[], I int[], o any other object.
 */
static void record(JNIEnv *env, const char *name, const char *types, ...) {
    Buf b = {0};
    char tmp[64];
    va_list ap;
    va_start(ap, types);
    puts_(&b, name);
    puts_(&b, "(");
    for (const char *t = types; *t; ++t) {
        if (t != types) puts_(&b, ", ");
        switch (*t) {
        case 'j': snprintf(tmp, sizeof tmp, "%lld", (long long) va_arg(ap, jlong)); puts_(&b, tmp); break;
        case 'i': snprintf(tmp, sizeof tmp, "%d", (int) va_arg(ap, jint)); puts_(&b, tmp); break;
        case 'z': puts_(&b, va_arg(ap, int) ? "true" : "false"); break;
        case 'f': snprintf(tmp, sizeof tmp, "%g", va_arg(ap, double)); puts_(&b, tmp); break;
        case 's': put_string(env, &b, va_arg(ap, jstring)); break;
        case 'o': puts_(&b, va_arg(ap, jobject) == NULL ? "null" : "object"); break;
        case 'b': {
            jbyteArray a = va_arg(ap, jbyteArray);
            if (a == NULL) { puts_(&b, "null"); break; }
            jsize n = (*env)->GetArrayLength(env, a);
            jbyte *bytes = (*env)->GetByteArrayElements(env, a, NULL);
            puts_(&b, "0x");
            for (jsize k = 0; k < n; ++k) { snprintf(tmp, sizeof tmp, "%02x", (unsigned char) bytes[k]); puts_(&b, tmp); }
            (*env)->ReleaseByteArrayElements(env, a, bytes, JNI_ABORT);
            break;
        }
        case 'S': {
            jobjectArray a = va_arg(ap, jobjectArray);
            if (a == NULL) { puts_(&b, "null"); break; }
            jsize n = (*env)->GetArrayLength(env, a);
            puts_(&b, "[");
            for (jsize k = 0; k < n; ++k) {
                if (k) puts_(&b, ", ");
                jstring s = (jstring) (*env)->GetObjectArrayElement(env, a, k);
                put_string(env, &b, s);
                if (s) (*env)->DeleteLocalRef(env, s);
            }
            puts_(&b, "]");
            break;
        }
        case 'I': {
            jintArray a = va_arg(ap, jintArray);
            if (a == NULL) { puts_(&b, "null"); break; }
            jsize n = (*env)->GetArrayLength(env, a);
            jint *v = (*env)->GetIntArrayElements(env, a, NULL);
            puts_(&b, "[");
            for (jsize k = 0; k < n; ++k) { snprintf(tmp, sizeof tmp, k ? ", %d" : "%d", (int) v[k]); puts_(&b, tmp); }
            puts_(&b, "]");
            (*env)->ReleaseIntArrayElements(env, a, v, JNI_ABORT);
            break;
        }
        }
    }
    va_end(ap);
    puts_(&b, ")");
    pthread_mutex_lock(&s_lock);
    if (s_count < MAX_CALLS) s_calls[s_count++] = b.text; else free(b.text);
    pthread_mutex_unlock(&s_lock);
}

/* ---- what a run reads: com.cymeria.engine.standin.EngineLog */

JNIEXPORT jobjectArray JNICALL Java_com_cymeria_engine_standin_EngineLog_calls(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&s_lock);
    jobjectArray out = (*env)->NewObjectArray(env, s_count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int k = 0; k < s_count; ++k) {
        jstring s = (*env)->NewStringUTF(env, s_calls[k]);
        (*env)->SetObjectArrayElement(env, out, k, s);
        (*env)->DeleteLocalRef(env, s);
    }
    pthread_mutex_unlock(&s_lock);
    return out;
}

JNIEXPORT void JNICALL Java_com_cymeria_engine_standin_EngineLog_clear(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&s_lock);
    for (int k = 0; k < s_count; ++k) free(s_calls[k]);
    s_count = 0;
    pthread_mutex_unlock(&s_lock);
}

/* ---- com.cymeria.engine.framework.SgiActivity */

#define ACT(m) Java_com_cymeria_engine_framework_SgiActivity_Native_1##m
#define N(m) "SgiActivity.Native_" #m

JNIEXPORT jlong JNICALL ACT(LoadCode)(JNIEnv *e, jobject o, jstring args, jobject assets, jbyteArray state) {
    record(e, N(LoadCode), "sob", args, assets, state);
    return ENGINE_HANDLE;
}
JNIEXPORT void JNICALL ACT(UnloadCode)(JNIEnv *e, jobject o, jlong h) { record(e, N(UnloadCode), "j", h); }
JNIEXPORT void JNICALL ACT(OnStart)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnStart), "j", h); }
JNIEXPORT void JNICALL ACT(OnResume)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnResume), "j", h); }
JNIEXPORT void JNICALL ACT(OnPause)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnPause), "j", h); }
JNIEXPORT void JNICALL ACT(OnStop)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnStop), "j", h); }
JNIEXPORT void JNICALL ACT(OnSurfaceCreated)(JNIEnv *e, jobject o, jlong h, jobject s) { record(e, N(OnSurfaceCreated), "jo", h, s); }
JNIEXPORT void JNICALL ACT(OnSurfaceChanged)(JNIEnv *e, jobject o, jlong h, jobject s, jint f, jint w, jint ht) {
    record(e, N(OnSurfaceChanged), "joiii", h, s, f, w, ht);
}
JNIEXPORT void JNICALL ACT(OnSurfaceRedrawNeeded)(JNIEnv *e, jobject o, jlong h, jobject s) { record(e, N(OnSurfaceRedrawNeeded), "jo", h, s); }
JNIEXPORT void JNICALL ACT(OnSurfaceDestroyed)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnSurfaceDestroyed), "j", h); }
JNIEXPORT void JNICALL ACT(OnDestroy)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnDestroy), "j", h); }
JNIEXPORT jstring JNICALL ACT(GetCrashLog)(JNIEnv *e, jobject o) { record(e, N(GetCrashLog), ""); return NULL; }
JNIEXPORT void JNICALL ACT(OnConfigurationChanged)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnConfigurationChanged), "j", h); }
JNIEXPORT void JNICALL ACT(OnWindowFocusChanged)(JNIEnv *e, jobject o, jlong h, jboolean f) { record(e, N(OnWindowFocusChanged), "jz", h, f); }
JNIEXPORT void JNICALL ACT(OnTrimMemory)(JNIEnv *e, jobject o, jlong h, jint l) { record(e, N(OnTrimMemory), "ji", h, l); }
JNIEXPORT jbyteArray JNICALL ACT(OnSaveInstanceState)(JNIEnv *e, jobject o, jlong h) { record(e, N(OnSaveInstanceState), "j", h); return NULL; }
JNIEXPORT void JNICALL ACT(OnRotationChanged)(JNIEnv *e, jobject o, jlong h, jint r) { record(e, N(OnRotationChanged), "ji", h, r); }
JNIEXPORT void JNICALL ACT(OnRequestPermissionsResult)(JNIEnv *e, jobject o, jlong h, jint c, jboolean g) {
    record(e, N(OnRequestPermissionsResult), "jiz", h, c, g);
}
JNIEXPORT void JNICALL ACT(OnSafeAreasChanged)(JNIEnv *e, jobject o, jlong h, jint l, jint t, jint r, jint b) {
    record(e, N(OnSafeAreasChanged), "jiiii", h, l, t, r, b);
}
JNIEXPORT void JNICALL ACT(InitializeAppCenterCrashHandler)(JNIEnv *e, jobject o, jstring p) { record(e, N(InitializeAppCenterCrashHandler), "s", p); }

/* ---- input, sensors, platform helpers, accessibility peers */

JNIEXPORT void JNICALL Java_com_cymeria_engine_input_InputHandler_Native_1OnTouch(JNIEnv *e, jobject o, jint a, jint id, jfloat x, jfloat y) {
    record(e, "InputHandler.Native_OnTouch", "iiff", a, id, (double) x, (double) y);
}
JNIEXPORT jboolean JNICALL Java_com_cymeria_engine_input_InputHandler_Native_1OnKey(JNIEnv *e, jobject o, jint a, jint k, jint u) {
    record(e, "InputHandler.Native_OnKey", "iii", a, k, u);
    return JNI_FALSE;
}
JNIEXPORT void JNICALL Java_com_cymeria_engine_input_InputHandler_Native_1OnTextInput(JNIEnv *e, jobject o, jstring s) {
    record(e, "InputHandler.Native_OnTextInput", "s", s);
}
JNIEXPORT void JNICALL Java_com_cymeria_core_platform_SensorListener_Native_1UpdateAccelerometer(JNIEnv *e, jobject o, jfloat x, jfloat y, jfloat z) {
    record(e, "SensorListener.Native_UpdateAccelerometer", "fff", (double) x, (double) y, (double) z);
}
JNIEXPORT void JNICALL Java_com_cymeria_core_platform_DialogHelper_Native_1DialogDoneCallback(JNIEnv *e, jclass c, jint id) {
    record(e, "DialogHelper.Native_DialogDoneCallback", "i", id);
}
JNIEXPORT void JNICALL Java_com_cymeria_core_platform_FileDialogHelper_Native_1FileDialogDoneCallback(JNIEnv *e, jclass c, jbyteArray b, jstring n) {
    record(e, "FileDialogHelper.Native_FileDialogDoneCallback", "bs", b, n);
}
JNIEXPORT void JNICALL Java_com_cymeria_core_platform_RateAndReview_Native_1TryShowInAppRatingPromptComplete(JNIEnv *e, jclass c, jint code) {
    record(e, "RateAndReview.Native_TryShowInAppRatingPromptComplete", "i", code);
}
JNIEXPORT void JNICALL Java_com_cymeria_engine_gui_accessibility_SgiAccessView_Native_1OnAccessibilitySettingChanged(JNIEnv *e, jobject o, jboolean on) {
    record(e, "SgiAccessView.Native_OnAccessibilitySettingChanged", "z", on);
}
#define SCROLL(cls) \
JNIEXPORT void JNICALL Java_com_cymeria_engine_gui_accessibility_##cls##_Native_1ScrollBackward(JNIEnv *e, jobject o, jint id) { \
    record(e, #cls ".Native_ScrollBackward", "i", id); } \
JNIEXPORT void JNICALL Java_com_cymeria_engine_gui_accessibility_##cls##_Native_1ScrollForward(JNIEnv *e, jobject o, jint id) { \
    record(e, #cls ".Native_ScrollForward", "i", id); }
SCROLL(ScrollablePeerBase)
SCROLL(ScrollPanelPeer)
SCROLL(ScrollerPeer)
JNIEXPORT void JNICALL Java_com_cymeria_engine_gui_accessibility_SliderPeer_Native_1SetValue(JNIEnv *e, jobject o, jint id, jfloat v) {
    record(e, "SliderPeer.Native_SetValue", "if", id, (double) v);
}

/* ---- com.cymeria.engine.framework.billing.GooglePlayStore */

#define STORE(m) Java_com_cymeria_engine_framework_billing_GooglePlayStore_Native_1##m
JNIEXPORT void JNICALL STORE(OnServiceInitialized)(JNIEnv *e, jobject o, jlong h, jboolean ok) { record(e, "GooglePlayStore.Native_OnServiceInitialized", "jz", h, ok); }
JNIEXPORT void JNICALL STORE(OnServiceShutdown)(JNIEnv *e, jobject o, jlong h) { record(e, "GooglePlayStore.Native_OnServiceShutdown", "j", h); }
JNIEXPORT void JNICALL STORE(OnGetProducts)(JNIEnv *e, jobject o, jlong h, jint rc, jobjectArray ids, jobjectArray titles,
                                            jobjectArray prices, jobjectArray descs, jintArray types) {
    record(e, "GooglePlayStore.Native_OnGetProducts", "jiSSSSI", h, rc, ids, titles, prices, descs, types);
}
JNIEXPORT void JNICALL STORE(OnPurchase)(JNIEnv *e, jobject o, jlong h, jint rc, jstring id, jstring sku, jstring receipt) {
    record(e, "GooglePlayStore.Native_OnPurchase", "jisss", h, rc, id, sku, receipt);
}
JNIEXPORT void JNICALL STORE(OnRetrieveReceipt)(JNIEnv *e, jobject o, jlong h, jint rc, jobjectArray ids, jobjectArray skus, jstring receipt) {
    record(e, "GooglePlayStore.Native_OnRetrieveReceipt", "jiSSs", h, rc, ids, skus, receipt);
}
JNIEXPORT void JNICALL STORE(OnFinishTransactions)(JNIEnv *e, jobject o, jlong h, jintArray codes) {
    record(e, "GooglePlayStore.Native_OnFinishTransactions", "jI", h, codes);
}

/* ---- com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent */

#define SDK(m) Java_com_cymeria_nmahjongsvc_components_NetflixSdkActivityComponent_Native_1##m
#define SN(m) "NetflixSdkActivityComponent.Native_" #m
JNIEXPORT void JNICALL SDK(OnSdkVersion)(JNIEnv *e, jobject o, jlong h, jstring v) { record(e, SN(OnSdkVersion), "js", h, v); }
JNIEXPORT void JNICALL SDK(OnUserStateChange)(JNIEnv *e, jobject o, jlong h, jstring a, jstring b, jstring c, jstring d,
                                              jstring f, jstring g, jstring p) {
    record(e, SN(OnUserStateChange), "jsssssss", h, a, b, c, d, f, g, p);
}
JNIEXPORT void JNICALL SDK(OnNetflixUIVisible)(JNIEnv *e, jobject o, jlong h, jboolean v) { record(e, SN(OnNetflixUIVisible), "jz", h, v); }
JNIEXPORT void JNICALL SDK(OnSaveSlotSuccess)(JNIEnv *e, jobject o, jlong h, jint p) { record(e, SN(OnSaveSlotSuccess), "ji", h, p); }
JNIEXPORT void JNICALL SDK(OnSaveSlotError)(JNIEnv *e, jobject o, jlong h, jint p, jint s) { record(e, SN(OnSaveSlotError), "jii", h, p, s); }
JNIEXPORT void JNICALL SDK(OnSaveSlotConflict)(JNIEnv *e, jobject o, jlong h, jint p, jbyteArray l, jbyteArray r) { record(e, SN(OnSaveSlotConflict), "jibb", h, p, l, r); }
JNIEXPORT void JNICALL SDK(OnReadSlotSuccess)(JNIEnv *e, jobject o, jlong h, jint p, jbyteArray d) { record(e, SN(OnReadSlotSuccess), "jib", h, p, d); }
JNIEXPORT void JNICALL SDK(OnReadSlotError)(JNIEnv *e, jobject o, jlong h, jint p, jint s) { record(e, SN(OnReadSlotError), "jii", h, p, s); }
JNIEXPORT void JNICALL SDK(OnReadSlotConflict)(JNIEnv *e, jobject o, jlong h, jint p, jbyteArray l, jbyteArray r) { record(e, SN(OnReadSlotConflict), "jibb", h, p, l, r); }
JNIEXPORT void JNICALL SDK(OnDeleteSlotSuccess)(JNIEnv *e, jobject o, jlong h, jint p) { record(e, SN(OnDeleteSlotSuccess), "ji", h, p); }
JNIEXPORT void JNICALL SDK(OnDeleteSlotError)(JNIEnv *e, jobject o, jlong h, jint p, jint s) { record(e, SN(OnDeleteSlotError), "jii", h, p, s); }
JNIEXPORT void JNICALL SDK(OnDeleteSlotConflict)(JNIEnv *e, jobject o, jlong h, jint p, jbyteArray l, jbyteArray r) { record(e, SN(OnDeleteSlotConflict), "jibb", h, p, l, r); }
JNIEXPORT void JNICALL SDK(OnGetSlotIds)(JNIEnv *e, jobject o, jlong h, jint s, jobjectArray ids) { record(e, SN(OnGetSlotIds), "jiS", h, s, ids); }
JNIEXPORT void JNICALL SDK(OnResolveConflict)(JNIEnv *e, jobject o, jlong h, jint p, jint s) { record(e, SN(OnResolveConflict), "jii", h, p, s); }
