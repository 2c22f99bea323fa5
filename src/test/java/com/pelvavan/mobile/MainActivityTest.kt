/*
 * Robolectric tests for MainActivity: one expects a text-selection intent to become an ACTION_VIEW
 * taskflow create-task link with the text percent-encoded, both at launch and on a later new
 * intent; the other expects back on API level R to leave the activity running.
 */
package com.pelvavan.mobile

import android.content.Intent
import android.os.Build
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun selectedTextOpensCreateTaskLink() {
    val selected = Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "a b&c")
    val controller = Robolectric.buildActivity(MainActivity::class.java, selected).setup()
    assertEquals(Intent.ACTION_VIEW, controller.get().intent.action)
    // Space becomes %20 and & becomes %26, so the ampersand cannot start a second query parameter.
    assertEquals("taskflow://create-task?text=a%20b%26c", controller.get().intent.dataString)
    // A new intent with no selected text is expected to give an empty text value and to replace
    // the activity's current intent.
    controller.newIntent(Intent(Intent.ACTION_PROCESS_TEXT))
    assertEquals("taskflow://create-task?text=", controller.get().intent.dataString)
  }

  @Test
  fun backOnAndroidRKeepsActivity() {
    // Forces the reported API level to R so that version's back handling runs.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val activity = Robolectric.setupActivity(MainActivity::class.java)
    activity.onBackPressed()
    assertFalse(activity.isFinishing)
  }
}
