package app.core2

import android.view.View
import android.widget.FrameLayout
import binding.BindConfig
import model.ViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import render.ViewBinder

@RunWith(RobolectricTestRunner::class)
class ViewActionsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val host = ViewHost(FrameLayout(context))

    @Test
    fun bindPutsTheViewIntoTheHostAndShowsTheData() {
        // A child already sits at index 0, so the check below shows the bound view is inserted at
        // that index rather than appended.
        host.container.addView(View(context))
        val view = View(context)
        ViewBindAction(ViewData(false, 0.5f), ViewBinder(), host, view, 0, BindConfig(View.INVISIBLE))()
        assertSame(view, host.container.getChildAt(0))
        assertEquals(View.INVISIBLE, view.visibility)
        assertEquals(0.5f, view.alpha, 0f)
    }

    @Test
    fun updateHidesTheViewAsItsModeSays() {
        val view = View(context)
        host.container.addView(view)
        // GONE is passed as the mode; the view stays in the host and only its visibility changes.
        ViewUpdateAction(view, View.GONE, ViewBinder(), null, ViewData(false), host)()
        assertEquals(1, host.container.childCount)
        assertEquals(View.GONE, view.visibility)
    }
}
