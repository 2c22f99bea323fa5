package com.pelvavan.mobile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {
  private fun rewriteProcessTextIntent(intent: Intent?) {
    if (intent == null || intent.action != Intent.ACTION_PROCESS_TEXT) return

    val selectedText =
      intent
        .getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
        ?.toString()
        .orEmpty()

    intent.action = Intent.ACTION_VIEW
    // Missing text yields "text=" with an empty value; "a b&c" becomes "text=a%20b%26c".
    intent.data = Uri.parse("taskflow://create-task?text=" + Uri.encode(selectedText))
  }

  override fun onNewIntent(intent: Intent) {
    // The rewrite must come before super so the deep link is delivered as a view intent rather
    // than process-text.
    rewriteProcessTextIntent(intent)
    super.onNewIntent(intent)
    // This keeps getIntent() returning the latest intent instead of the launch one.
    setIntent(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setTheme(R.style.AppTheme)
    // Rewritten before super.onCreate so the launch intent is already a view intent when React
    // starts.
    rewriteProcessTextIntent(intent)
    // Saved state is deliberately not passed up, so the superclass never restores views or
    // fragments from a previous process.
    super.onCreate(null)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
    ReactActivityDelegateWrapper(
      this,
      true,
      object : DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled) {},
    )

  /**
   * Align the back button behavior with Android S
   * where moving root activities to background instead of finishing activities.
   */
  override fun invokeDefaultOnBackPressed() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      if (!moveTaskToBack(false)) {
        // For non-root activities, use the default implementation to finish them.
        super.invokeDefaultOnBackPressed()
      }
      return
    }

    // Use the default back button implementation on Android S and later.
    super.invokeDefaultOnBackPressed()
  }
}
