/*
 * Hosts a native engine inside an Android activity. onCreate stores the saved state, then
 * LaunchFullApplication loads the native library once per process, obtains a native handle from
 * Native_LoadCode and builds a frame layout holding the render surface and an accessibility view.
 * Lifecycle, surface, rotation, focus, memory-trim, permission and cutout events are forwarded to
 * native code through that handle only while s_LoadedLib is set, and several of them also only
 * while m_destroyed is false. Java listeners and reflectively created ActivityComponent instances
 * receive pause, resume and result events, with the component list guarded by its own lock. A
 * static weak reference lets other code reach the current instance.
 */
package com.cymeria.engine.framework;

import W4.a_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.cymeria.core.platform.SensorListener;
import com.cymeria.engine.R;
import com.cymeria.engine.gui.accessibility.SgiAccessView;
import com.cymeria.engine.input.InputHandler;
import com.cymeria.engine.util.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the surface and display callbacks itself, so initializeMainSurface and
 * LaunchFullApplication register this activity as their receiver.
 */
public class SgiActivity extends Activity implements
		SurfaceHolder.Callback2,
		ComponentCallbacks2,
		DisplayManager.DisplayListener {

	/**
	 * When onActivityResult returns true, the result is consumed: later listeners, every component
	 * and the superclass no longer see it.
	 */
	public interface SgiActivityListener {

		boolean onActivityResult(int requestCode, int resultCode, Intent data);
		void onPause();
		void onResume();
	}

	public static final String LOG_TAG = "SGI";
	/**
	 * Weak, so the static field does not keep a finished activity alive. It is set in onCreate and
	 * cleared in onDestroy, so GetActivity returns null outside that span.
	 */
	private static WeakReference<SgiActivity> s_Activity = new WeakReference<>(null);
	private SgiSurfaceView m_SgiSurfaceView;
	private FrameLayout m_FrameLayout;
	/**
	 * Stays 0 until Native_LoadCode returns, and is passed to every per-instance native call.
	 */
	private long m_NativeHandle = 0;
	private boolean m_Paused;
	/**
	 * Starts true, so surface callbacks arriving before LaunchFullApplication are ignored. It
	 * becomes false during launch and true again in onDestroy.
	 */
	private boolean m_destroyed = true;
	/**
	 * Static, so the library load is attempted only while this is false. A later instance in the
	 * same process reuses the loaded library and skips the error dialog.
	 */
	private static boolean s_LoadedLib = false;
	private Handler m_Handler;
	private SurfaceHolder m_currentSurfaceHolder;
	/**
	 * Holds the last 0..3 code from GetRotation. onDisplayChanged notifies native code only when
	 * the new code differs.
	 */
	private int m_currentRotation = 0;
	/**
	 * Remembers the requested keyboard visibility, so redirecting the keyboard target can show the
	 * input again on the new view.
	 */
	private boolean m_softKeyboardVisible = false;
	private InputMethodManager m_InputMethodManager;
	private List<SgiActivityListener> m_activityListeners;
	private ArrayList<ActivityComponent> m_activityComponents;
	/**
	 * Guards m_activityComponents. It is created in onCreate, so component methods must not run
	 * before then.
	 */
	private Object m_activityComponentLock;
	private SensorListener m_sensorListener = null;
	private InputHandler m_inputHandler = null;
	private SgiAccessView m_sgiAccessView;
	private SgiSystemUiController m_systemUiController;
	/**
	 * Kept from onCreate so LaunchFullApplication can read the native state bytes stored under
	 * KEY_NATIVE_SAVED_STATE.
	 */
	private Bundle m_savedInstanceState = null;
	private boolean m_isDuoDevice = false;

	/**
	 * Target view for soft-keyboard show and hide. It defaults to the surface view and can be
	 * redirected.
	 */
	private View m_keyboardView = null;

	public static SgiActivity GetActivity() {
		return s_Activity.get();
	}

	/**
	 * Uses getRealMetrics on the default display, which reports the full display without
	 * subtracting system decoration areas.
	 */
	private DisplayMetrics GetDisplayMetrics() {
		DisplayManager displayManager = (DisplayManager)getSystemService(Context.DISPLAY_SERVICE);
		Display      d = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
		DisplayMetrics dm = new DisplayMetrics();
		d.getRealMetrics(dm);
		return dm;
	}

	public static boolean IsNativeCodeLoaded() {
		return s_LoadedLib;
	}

	/**
	 * Takes the CMDArgs intent extra, the asset manager and the saved native bytes, which are null
	 * on a fresh start. The returned value becomes m_NativeHandle.
	 */
	private native long Native_LoadCode(String cmdParams, AssetManager assetManager, byte[] savedStateData);
	private native void Native_UnloadCode(long nativeHandle);
	private native void Native_OnStart(long nativeHandle);
	private native void Native_OnResume(long nativeHandle);
	private native void Native_OnPause(long nativeHandle);
	private native void Native_OnStop(long nativeHandle);
	private native void Native_OnSurfaceCreated(long nativeHandle, Surface surface);
	private native void Native_OnSurfaceChanged(long nativeHandle, Surface surface, int format, int width, int height);
	private native void Native_OnSurfaceRedrawNeeded(long nativeHandle, Surface surface);
	private native void Native_OnSurfaceDestroyed(long nativeHandle);
	private native void Native_OnDestroy(long nativeHandle);
	private native String Native_GetCrashLog();
	private native void Native_OnConfigurationChanged(long nativeHandle);
	private native void Native_OnWindowFocusChanged(long nativeHandle, boolean hasFocus);
	private native void Native_OnTrimMemory(long nativeHandle, int level);
	private native byte[] Native_OnSaveInstanceState(long nativeHandle);
	private native void Native_OnRotationChanged(long nativeHandle, int orientation);
	private native void Native_OnRequestPermissionsResult(long nativeHandle, int requestCode, boolean isGranted);
	private native void Native_OnSafeAreasChanged(long nativeHandle, int left, int top, int right, int bottom);
	public  native void Native_InitializeAppCenterCrashHandler(String pathToCrashLog);

	/**
	 * Bundle key under which onSaveInstanceState stores native state bytes and
	 * LaunchFullApplication reads them back.
	 */
	private static final String KEY_NATIVE_SAVED_STATE = "android:native_state";
	
	/**
	 * Shared by onPause and onResume. Sensors are stopped before the native pause and started
	 * before the native resume. The m_Paused flag is also read by InitSensors and
	 * IsActivityVisible.
	 */
	private void Paused(boolean value)
	{
		if (value) {
			m_Paused = true;
			if (m_sensorListener != null) {
				m_sensorListener.Stop();
			}

			if (s_LoadedLib) {
				Native_OnPause(m_NativeHandle);
			}
		}
		else {
			m_Paused = false;
			if (m_sensorListener != null) {
				m_sensorListener.Start();
			}
			if (s_LoadedLib) {
				Native_OnResume(m_NativeHandle);
			}
		}
	}

	public String GetCrashLog() {
		// Returns null without the library, so native code is never called unloaded.
		return IsNativeCodeLoaded() ? Native_GetCrashLog() : null;
	}

	/**
	 * The listener list exists only after onCreate, so earlier adds are silently dropped.
	 * Duplicates are allowed, and RemoveListener drops only the first match.
	 */
	public void AddListener(SgiActivityListener listener)
	{
		if(m_activityListeners != null)
		{
			m_activityListeners.add(listener);
		}
	}
	public void RemoveListener(SgiActivityListener listener)
	{
		if(m_activityListeners != null)
		{
			m_activityListeners.remove(listener);
		}
	}

	/**
	 * The show or hide runs later on the UI thread through the static instance, so this method can
	 * be called from any thread.
	 */
	public void DisplayVirtualKeyboard(final boolean visible)
	{
		Logger.d("[SgiActivity] DisplayVirtualKeyboard: " + visible);
		GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayVirtualKeyboardUiThread(visible);
			}
		});
	}

	/**
	 * With runtime requests (always the case here), the system prompt answers through
	 * onRequestPermissionsResult. The fallback checks each permission and calls that same callback
	 * directly, so native code sees one result path.
	 */
	public void RequestPermissionsAsync(final String[] permissions, final int requestCode)
	{
		GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (IsRuntimeRequestPermissionsSupported()) {
					Logger.d("SgiActivity.RequestPermissionsAsync -- requestPermissions");
					requestPermissions(permissions, requestCode);
				}
				else {
					int[] grantResults = new int[permissions.length];

					PackageManager packageManager = getPackageManager();
					String packageName = getPackageName();

					for (int i = 0, len = permissions.length; i < len; ++i) {
						grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
					}
					onRequestPermissionsResult(requestCode, permissions, grantResults);
				}
			}
		});
	}

	public boolean CheckSelfPermission(String permission)
	{
		if (IsRuntimeRequestPermissionsSupported()) {
			return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		}
		else {
			PackageManager packageManager = getPackageManager();
			String packageName = getPackageName();
			return packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
		}
	}

	public boolean ShouldShowRequestPermissionRationale(String permission)
	{
		if (IsRuntimeRequestPermissionsSupported()) {
			return shouldShowRequestPermissionRationale(permission);
		}
		return false;
	}

	/**
	 * Always returns true, so the fallback branches in the permission methods are never taken.
	 */
	public boolean IsRuntimeRequestPermissionsSupported()
	{
		return true;
	}

	/**
	 * Synchronized with the redirect methods so the flag and the target view change together. The
	 * flag is recorded even when hiding, so a later redirect does not show the keyboard again.
	 */
	private synchronized void displayVirtualKeyboardUiThread(boolean visible)
	{
		m_softKeyboardVisible = visible;
		if(visible)
		{
			m_InputMethodManager.showSoftInput(m_keyboardView, InputMethodManager.SHOW_IMPLICIT);
		}
		else
		{
			m_InputMethodManager.hideSoftInputFromWindow(m_keyboardView.getWindowToken(), 0);
		}
	}

	public SgiAccessView GetAccessView() { return m_sgiAccessView; }

	/**
	 * Replaces any existing listener without stopping it. The new one starts immediately only when
	 * not paused; otherwise Paused(false) starts it on the next resume.
	 */
	public SensorListener InitSensors()
	{
		m_sensorListener = new SensorListener(this);
		if (m_Paused == false) {
			m_sensorListener.Start();
		}
		return m_sensorListener;
	}

	public InputHandler GetInputHandler()
	{
		return m_inputHandler;
	}

	public InputMethodManager GetInputMethodManager()
	{
		return m_InputMethodManager;
	}

	public int GetScreenLayoutSize()
	{
		Configuration config = getResources().getConfiguration();
		// Keeps only the size bits of screenLayout, giving one of the SCREENLAYOUT_SIZE_*
		// constants, including undefined.
		return config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	public int GetDisplayMetricsDpi() {
		// Each metrics getter queries the display again, so values follow the current display
		// state.
		return GetDisplayMetrics().densityDpi;
	}

	public float GetDisplayMetricsDensity() {
		return GetDisplayMetrics().density;
	}

	public float GetDisplayMetricsPhysicalPixelsPerInchX() {
		return GetDisplayMetrics().xdpi;
	}

	public float GetDisplayMetricsPhysicalPixelsPerInchY() {
		return GetDisplayMetrics().ydpi;
	}

	/**
	 * Nulling the field after stopping prevents Paused(false) from restarting sensors.
	 */
	public void ShutSensors()
	{
		if (m_sensorListener != null) {
			m_sensorListener.Stop();
			m_sensorListener = null;
		}
	}

	/**
	 * Compares exact runtime class names, so a subclass instance does not match its base class
	 * name. Returns the first match, or null if none.
	 */
	public ActivityComponent GetActivityComponent(String qualifiedClassName)
	{
		synchronized (m_activityComponentLock) {

			int count = m_activityComponents.size();
			for (int i = 0; i < count; ++i) {
				ActivityComponent comp = m_activityComponents.get(i);
				if (comp.getClass().getName().equals(qualifiedClassName)) {
					return comp;
				}
			}
		}
		return null;
	}

	/**
	 * The class is loaded and checked as an ActivityComponent subtype before the lock is taken.
	 * The duplicate check, construction, Initialize and add all happen under the lock, so two
	 * calls cannot register the same name. Any failure, such as a missing class, a wrong type, or
	 * a constructor or Initialize exception, is logged, returns false and leaves the list
	 * unchanged.
	 */
	public boolean InitializeActivityComponent(String qualifiedClassName, boolean shouldStart)
	{
		try {
			Class<? extends ActivityComponent> clazz =
					getClassLoader().loadClass(qualifiedClassName).asSubclass(ActivityComponent.class);

			synchronized (m_activityComponentLock) {

				int count = m_activityComponents.size();
				for (int i = 0; i < count; ++i) {
					ActivityComponent comp = m_activityComponents.get(i);
					if (comp.getClass().getName().equals(qualifiedClassName)) {
						Logger.w("InitializeActivityComponent: Activity component: " + qualifiedClassName + " already registered");
						return false;
					}
				}

				ActivityComponent component = clazz.newInstance();
				component.Initialize(this, shouldStart);

				m_activityComponents.add(component);
			}
		}
		catch (Exception exception) {
			Logger.logException("Unable to load " + qualifiedClassName, exception);
			return false;
		}

		return true;
	}

	/**
	 * Shuts down and removes the first component with that class name. Returns false when none is
	 * registered.
	 */
	public boolean ShutdownActivityComponent(String qualifiedClassName)
	{
		synchronized (m_activityComponentLock) {

			int count = m_activityComponents.size();
			for (int i = 0; i < count; ++i) {
				ActivityComponent comp = m_activityComponents.get(i);
				if (comp.getClass().getName().equals(qualifiedClassName)) {
					comp.Shutdown();
					m_activityComponents.remove(i);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Orientation picks the pair of codes and device rotation picks within it. Landscape with
	 * ROTATION_90 gives 0 and with ROTATION_270 gives 2; portrait with ROTATION_0 gives 1 and with
	 * ROTATION_180 gives 3.
	 */
	public int GetRotation()
	{
		final int rotOffset;
		final int deviceRotation = ((DisplayManager)getSystemService(DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY).getRotation();

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			boolean skipFlip =
				deviceRotation == Surface.ROTATION_0 ||
				deviceRotation == Surface.ROTATION_90;

			rotOffset = skipFlip ? 0 : 2;
		}
		else {
			boolean skipFlip =
				deviceRotation == Surface.ROTATION_0 ||
				deviceRotation == Surface.ROTATION_90;
			rotOffset = skipFlip ? 1 : 3;
		}
		return rotOffset;
	}

	/**
	 * FrameLayout stacks children in the order they are added, so views added here sit above the
	 * surface and the access view.
	 */
	public void addView(View view) {
		m_FrameLayout.addView(view);
	}

	public void removeView(View view) {
		m_FrameLayout.removeView(view);
	}

	/**
	 * A null argument restores the surface view as the target. If the keyboard should be visible,
	 * it is shown again on the new target.
	 */
	public synchronized void setVirtualKeyboardRedirected(View keyboardView){
		if ( keyboardView == null ) {
			m_keyboardView = m_SgiSurfaceView;
		}
		else {
			m_keyboardView = keyboardView;
		}
		if (m_softKeyboardVisible){
            m_InputMethodManager.showSoftInput(m_keyboardView, InputMethodManager.SHOW_IMPLICIT);
        }
	}

	public synchronized void removeVirtualKeyboardRedirected(View keyboardView){
        // Acts only when the given view is the current target, so a stale removal after another
        // redirect leaves that redirect in place.
        if ( m_keyboardView != keyboardView ) {
            return;
        }
        m_keyboardView = m_SgiSurfaceView;
        if (m_softKeyboardVisible){
            m_InputMethodManager.showSoftInput(m_SgiSurfaceView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

	@SuppressLint("NewApi")
	private void initializeMainSurface() {
		m_FrameLayout = new FrameLayout(this);
		m_FrameLayout.setForegroundGravity(Gravity.CENTER);

		m_SgiSurfaceView = new SgiSurfaceView(this, m_inputHandler);

		m_sgiAccessView = new SgiAccessView(this);
		m_SgiSurfaceView.getHolder().addCallback(this);

		Logger.d("Initialized surface! " + m_SgiSurfaceView);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.TOP | Gravity.START;
		
		m_FrameLayout.addView(m_SgiSurfaceView, params);
		m_FrameLayout.addView(m_sgiAccessView, params);

		setContentView(m_FrameLayout);

		m_systemUiController = SgiSystemUiController.createInstance(this,
				getWindow().getDecorView(),
				14);
		m_systemUiController.initialize();
		m_SgiSurfaceView.setSystemUiController(m_systemUiController);
		m_systemUiController.hide();

		m_keyboardView = m_SgiSurfaceView;
	}

	/**
	 * Runs dir/lib/gdbserver attached to this process's pid on TCP port 5000. The process is not
	 * waited on, and launch errors are only logged.
	 */
	static public void startGdbServer(String dir) {
		try {
			ProcessBuilder pb = new ProcessBuilder()
					.command(dir+"/lib/gdbserver", "tcp:5000", "--attach", android.os.Process.myPid()+"");
			pb.redirectErrorStream(true);
			// Launch the GDBServer
			pb.start();
			Logger.d("gdbserver Launched listening on port 5000");
		} catch (IOException e) {
			Logger.logException("IOException failed to start gdbserver", e);
		}
	}

	/**
	 * Listeners are asked in order and the first returning true stops dispatch. Otherwise every
	 * component receives the result, and then the superclass does.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Logger.i("[SgiActivity] onActivityResult");

		boolean rc = false;

		if(m_activityListeners != null) {
			for(SgiActivityListener activityListener : m_activityListeners)
			{
				rc = activityListener.onActivityResult(requestCode, resultCode, data);
				if ( rc ) {
					break;
				}
			}
		}

		if(!rc)
		{
			synchronized (m_activityComponentLock) {
				int count = m_activityComponents.size();
				for (int i = 0; i < count; ++i) {
					m_activityComponents.get(i).onActivityResult(requestCode, resultCode, data);
				}
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public boolean IsActivityVisible()
	{
		// The field starts false, so this reports visible until the first pause, and again after
		// each resume.
		return (!m_Paused);
	}

	@SuppressLint("NewApi")
	public void LaunchFullApplication()
	{
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		m_InputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Cleared before the surface exists, so the upcoming surface callbacks are forwarded.
		m_destroyed = false;
		String runthis = getIntent().getStringExtra("CMDArgs");
		
	    String libName = getString(R.string.lib_name);
	    Logger.d("Lib name found: " + libName);
	    String crashDialogTitle = "";
	    String crashDialogMessage = "";	    			
	    byte[] savedInstanceBundle = null;
	    
	    if (!s_LoadedLib) {
		    switch(LibraryLoader.LoadLibrary(libName, this))
		    {
		    case LOAD_SUCCESS:
		    	s_LoadedLib = true;
		    	break;
		    case LOAD_CORRUPT_DATA:
		    	s_LoadedLib = false;
		    	crashDialogTitle = "Corrupt Installation Detected";
		    	crashDialogMessage = "Please uninstall the game and then try again.";
		    	break;
		    case LOAD_SPACE_SHORTAGE:
		    	s_LoadedLib = false;
		    	crashDialogTitle = "Low Disk Space";
		    	crashDialogMessage = "Not enough disk space to run the game. Please free some disk space and then try again.";
                break;
		    default:
		    	Logger.e("Load library returns bad debug build.");
		    	s_LoadedLib = false;
		    	
		        crashDialogTitle = "Corrupt Installation";
		        crashDialogMessage = "Please un-install the game and then try again.";		    	
		    	break;
		    }
		    
		    // The dialog is posted to the UI thread. Its OK button calls finish.
		    if (s_LoadedLib == false)
		    {		    	
		    	final String crashDialogTitleFinal = crashDialogTitle;
		    	final String crashDialogMessageFinal = crashDialogMessage;
			    runOnUiThread(new Runnable() {
				    public void run() {
				    	Logger.d("Show system error dialog to exit the game");
					    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(GetActivity());
					    dlgAlert.setTitle(crashDialogTitleFinal);
					    dlgAlert.setMessage(crashDialogMessageFinal);
					    dlgAlert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}	
					    });
					    
					    dlgAlert.create().show();
				    }
				});
		    }
	    }
	    
	    // Lowercasing with Locale.US avoids locale-specific case rules, so the "launchgdb" check
	    // works under any device language.
	    if (runthis != null && runthis.toLowerCase(Locale.US).contains("launchgdb")) {
	    	Logger.d("Starting GDB server");
	    	startGdbServer(getFilesDir().getParent());
	    }

	    if (s_LoadedLib)
	    {
		    // Null on a fresh launch, so native code receives null saved bytes.
		    if (m_savedInstanceState != null)
		    {
		    	savedInstanceBundle = m_savedInstanceState.getByteArray(KEY_NATIVE_SAVED_STATE);
		    }
			// Skipped when the library failed to load, leaving the handle at 0.
			m_NativeHandle = Native_LoadCode(runthis, getAssets(), savedInstanceBundle);
	    }
	    
	    m_inputHandler = new InputHandler();
	    
	    initializeMainSurface();
	    
	    DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
	    // A null handler means the listener runs on the calling thread's looper.
	    displayManager.registerDisplayListener(this, null /* handler */);
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent launchIntent = getIntent();

		boolean rootActivity = isTaskRoot();
		Logger.d("SgiActivity - onCreate - TaskRoot: " + (rootActivity ? "YES" : "NO") + " | Intent: " + (launchIntent != null ? launchIntent.toString() : "NULL"));

		s_Activity = new WeakReference<SgiActivity>(this);
		m_activityListeners = new ArrayList<SgiActivityListener>();
		m_activityComponents = new ArrayList<ActivityComponent>();
		m_activityComponentLock = new Object();
		m_savedInstanceState = savedInstanceState;

		m_isDuoDevice = SgiActivityUtil.isMicrosoftDualDevice(getPackageManager());

		LaunchFullApplication();

		super.onCreate(savedInstanceState);

		Logger.d("SgiActivity - OnCreateDone");
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		Logger.d("[SgiActivity] onNewIntent called.  Intent is: " + (intent != null ? intent.toString() : "null"));
	}

	@Override
	public void onStart() {
		super.onStart();
		if (s_LoadedLib) {
			Native_OnStart(m_NativeHandle);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (s_LoadedLib){
			byte[] nativeState = Native_OnSaveInstanceState(m_NativeHandle);
			if(nativeState != null)
			{
				outState.putByteArray(KEY_NATIVE_SAVED_STATE, nativeState);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Paused(false);
		if (m_activityListeners != null)
		{
			for(SgiActivityListener listener : m_activityListeners)
			{
				listener.onResume();
			}
		}
		synchronized (m_activityComponentLock) {
			int count = m_activityComponents.size();
			for (int i = 0; i < count; ++i) {
				m_activityComponents.get(i).onResume();
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Paused(true);
		
		if (m_activityListeners != null)
		{
			for(SgiActivityListener listener : m_activityListeners)
			{
				listener.onPause();
			}
		}

		synchronized (m_activityComponentLock) {
			int count = m_activityComponents.size();
			for (int i = 0; i < count; ++i) {
				m_activityComponents.get(i).onPause();
			}
		}

	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (s_LoadedLib) {
			Native_OnStop(m_NativeHandle);
		}

		synchronized (m_activityComponentLock) {
			int count = m_activityComponents.size();
			for (int i = 0; i < count; ++i) {
				m_activityComponents.get(i).onStop();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		Logger.d("[SgiActivity] onDestroy called. " + this.toString() );
		m_destroyed = true; 
		if (m_currentSurfaceHolder!=null) {
			if (s_LoadedLib) {
				Native_OnSurfaceDestroyed(m_NativeHandle);
			}
			
			m_currentSurfaceHolder = null;
		}

		if (s_LoadedLib) {
			Native_OnDestroy(m_NativeHandle);
			Native_UnloadCode(m_NativeHandle);
		}
		s_Activity.clear();

		super.onDestroy();
		System.exit(0);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Logger.d("Surface Changed... destroyed? " + m_destroyed);
		if (!m_destroyed) {		
			m_currentSurfaceHolder = holder;
			if (s_LoadedLib) {
				Native_OnSurfaceChanged( m_NativeHandle, m_currentSurfaceHolder.getSurface(), format, width, height );
			}
		}
	}
	
	public void surfaceRedrawNeeded(SurfaceHolder holder) {
		if (!m_destroyed) {		
			m_currentSurfaceHolder = holder;
			if (s_LoadedLib) {
				Native_OnSurfaceRedrawNeeded( m_NativeHandle, m_currentSurfaceHolder.getSurface());
			}
		}
	}	

	public void surfaceCreated(SurfaceHolder holder) {
		Logger.d("Surface Created... destroyed? " + m_destroyed);
		if (!m_destroyed) {
			m_currentSurfaceHolder = holder;
			if (s_LoadedLib) {
				Native_OnSurfaceCreated(m_NativeHandle,m_currentSurfaceHolder.getSurface());
			}
		}
	}

	/**
	 * The holder is cleared even after destruction, so onDestroy does not report the surface
	 * destroyed a second time.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.d("[SgiActivity] surfaceDestroyed");
		m_currentSurfaceHolder = null;
		if (!m_destroyed) {			
			if (s_LoadedLib) {
				Native_OnSurfaceDestroyed(m_NativeHandle);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if ((!m_destroyed) && (s_LoadedLib)) {
			Native_OnConfigurationChanged(m_NativeHandle);
		}
	}
	
	@Override
	public void onDisplayAdded(int displayId) {
	}

	@Override
	public void onDisplayChanged(int displayId) {
		int newRotation = GetRotation();
		if(newRotation != m_currentRotation)
		{
			m_currentRotation = newRotation;
			if (s_LoadedLib) {
				Native_OnRotationChanged(m_NativeHandle, newRotation);
			}
		}
	}

	@Override
	public void onDisplayRemoved(int displayId) {
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.d("[SgiActivity] onWindowFocusChanged(%s)", hasFocus ? "true" : "false");
		super.onWindowFocusChanged(hasFocus);
		if(m_systemUiController != null) {
			if(hasFocus && m_systemUiController.isVisible()) {
				m_systemUiController.hide();
			} else {
				m_systemUiController.cancelDelayedHide();
			}
		}
		if (!m_destroyed && s_LoadedLib) {
			Native_OnWindowFocusChanged(m_NativeHandle, hasFocus);	
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		final boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
		if (s_LoadedLib) {
			Native_OnRequestPermissionsResult(m_NativeHandle, requestCode, isGranted);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);

		int aLevel = 1;
		switch (level) {
			case android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
				aLevel = 0;
				break;

			case android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
				/* Fall through ... */
			case android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
				aLevel = 1;
				break;

			case android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
				/* Fall through ... */
			case android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE:
				aLevel = 2;
				break;

			case android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
				/* Fall through ... */
			case android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
				aLevel = 3;
				break;
			
			default:
				aLevel = 1;
				break;
		}
		
		if ((!m_destroyed) && s_LoadedLib ){
			Native_OnTrimMemory( m_NativeHandle, aLevel );
		}
	}
	
	@SuppressLint({ "NewApi", "InlinedApi" })
	public void onInsetsChanged(DisplayCutout cutout) {
		if (s_LoadedLib) {
			if (cutout != null) {
				Native_OnSafeAreasChanged(
					m_NativeHandle,
					cutout.getSafeInsetLeft(),
					cutout.getSafeInsetTop(),
					cutout.getSafeInsetRight(),
					cutout.getSafeInsetBottom()
				);
			}
			else {
				Native_OnSafeAreasChanged(m_NativeHandle, 0, 0, 0, 0);
			}
		}
	}

	@SuppressLint("NewApi")
	public int[] GetDisplayCutoutSafeInsets() {
		int[] insets = { 0, 0, 0, 0 };

		WindowInsets windowInsets = m_SgiSurfaceView.getRootWindowInsets();
		DisplayCutout displayCutout = windowInsets.getDisplayCutout();

		if (displayCutout != null) {
			insets[0] = displayCutout.getSafeInsetLeft();
			insets[1] = displayCutout.getSafeInsetTop();
			insets[2] = displayCutout.getSafeInsetRight();
			insets[3] = displayCutout.getSafeInsetBottom();
		}

		return insets;
	}

	@SuppressLint("NewApi")
	public boolean IsAppSpanned() {
		if (IsDualScreenDevice()) {
			a_2.a(this);
			throw null;
		}
		/* Not a duo device so no spanning */
		return false;
	}

	@SuppressLint("NewApi")
	public boolean IsDualScreenDevice() {
		return m_isDuoDevice;
	}

	@SuppressLint("NewApi")
	public int[] GetDisplayMask() {
		int[] displayMask = { -1, -1, -1, -1 };
		if (IsDualScreenDevice() && IsAppSpanned()) {
			DisplayManager displayManager = (DisplayManager)getSystemService(Context.DISPLAY_SERVICE);
			Display d = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
			d.getRotation();
			a_2.a(this);
			throw null;
		}
		return displayMask;
	}
}
