// Stand-ins for React Native's defaults.
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

/**
 * All three arguments are ignored here.
 */
open class DefaultReactActivityDelegate(activity: ReactActivity, mainComponentName: String, fabricEnabled: Boolean) :
  ReactActivityDelegate()

/**
 * Fixed at false; React Native sets it through load().
 */
object DefaultNewArchitectureEntryPoint { val fabricEnabled = false }
