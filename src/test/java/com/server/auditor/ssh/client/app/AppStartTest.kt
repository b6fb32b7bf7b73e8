/*
 * Starts the app under Robolectric the way the launcher does. It checks the application class, the
 * launcher activity, the registered keyboard component and a value the migrations stored. It then
 * prints the launcher's view tree and the class of the next started activity, if any.
 */
package com.server.auditor.ssh.client.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.components.AdditionalKeyboardComponent
import com.server.auditor.ssh.client.utils.ComponentRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: Robolectric creates the application and the launcher activity that the manifest
 * names, as Android does. It prints what the screen holds.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startRunsMigrationsRegistersKeyboardAndShowsLauncher() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest, so the test follows whatever activity the
        // manifest names.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // setup drives create, start, post-create, resume and visible, so the lock check in
        // onResume runs too.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        assertTrue(app is TermiusApplication && activity is TerminalActivity)
        assertNotNull(ComponentRegistry.getInstance().get(AdditionalKeyboardComponent::class.java))
        // Read under this hex name through the same cipher storage the app uses; a missing entry
        // gives empty bytes and fails the assertion.
        val codeTime = TermiusStorage.getInstance().getCipherStorage().getBytes("70696E5F636F64655F74696D65", ByteArray(0))
        assertEquals("5", codeTime.toString(Charsets.UTF_8))

        println("${app.javaClass.simpleName} started; migrations run, lock code time ${codeTime.toString(Charsets.UTF_8)} min")
        println("${activity.javaClass.simpleName} shows:")
        printViews(activity.window.decorView.findViewById<View>(android.R.id.content)!!, "  ")
        // Pops the first activity the app started that has not yet been consumed; prints null if
        // there is none.
        println("then the lock opens ${shadowOf(app).nextStartedActivity?.component?.shortClassName}")
    }

    private fun printViews(view: View, indent: String) {
        // NO_ID has no resource name, so such views print an empty id.
        val id = if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)
        println("$indent${view.javaClass.simpleName} $id ${(view as? TextView)?.text ?: ""}")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
        }
    }
}
