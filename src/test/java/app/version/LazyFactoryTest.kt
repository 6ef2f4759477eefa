package app.version

import Ed.ZipFileSystem
import Fd.ResourceFileSystem
import android.app.Dialog
import android.os.Build
import org.robolectric.RuntimeEnvironment
import builder.SerialBuilderAction
import cleanup.CleanupStats
import collection.CacheList
import helper.ConsentHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLClassLoader
import java.util.Collections
import java.util.Enumeration
import java.nio.file.Files
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import java.util.jar.Manifest
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import media.CacheHolder
import media.MediaCacheContext
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import pair.HolderPair
import request.ResponseRequest
import source.PackageSource
import source.SourceType
import ui.ContextHolder

@RunWith(RobolectricTestRunner::class)
class LazyFactoryTest {

    /**
     * Builds the factory for one case number and runs it at once.
     */
    private fun run(input: Any?, case: Int) = LazyFactory(input, case).invoke()

    @Test
    fun resolvesPackageSourcesOnlyFromApi31() {
        val apk = File.createTempFile("base", ".apk")
        // An existing file with non-null info resolves to FILE. A missing file or null info
        // resolves to MISSING.
        assertEquals(SourceType.FILE, run(PackageSource("info", apk.path), 1))
        assertEquals(SourceType.MISSING, run(PackageSource("info", apk.path + ".gone"), 1))
        assertEquals(SourceType.MISSING, run(PackageSource(null, apk.path), 1))
        val sdk = Build.VERSION.SDK_INT
        // Below API 31 the source is UNSUPPORTED even when the file exists.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            assertEquals(SourceType.UNSUPPORTED, run(PackageSource("info", apk.path), 1))
        } finally {
            // SDK_INT is restored so later tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun classpathRootsAreDirectoriesThenJarsReadAsZips() {
        val dir = Files.createTempDirectory("roots").toFile()
        val classes = File(dir, "classes").apply { mkdirs() }
        val jar = File(dir, "lib.jar")
        JarOutputStream(FileOutputStream(jar), Manifest().apply { mainAttributes.putValue("Manifest-Version", "1.0") }).use { out ->
            for (name in listOf("res/a.txt", "B.class")) {
                out.putNextEntry(JarEntry(name))
                out.write(1)
                out.closeEntry()
            }
        }
        val system = FileSystem.SYSTEM
        // The null parent keeps the JVM's own classpath out of the search, so exactly these two
        // roots are found.
        val roots = run(ResourceFileSystem(URLClassLoader(arrayOf(classes.toURI().toURL(), jar.toURI().toURL()), null), system), 2) as List<*>
        assertEquals(2, roots.size)
        // A directory root is returned as the system file system and its path.
        assertEquals(system to classes.toOkioPath(), roots[0])
        val (zip, root) = roots[1] as Pair<*, *>
        assertEquals(ResourceFileSystem.ROOT, root)
        zip as ZipFileSystem
        assertEquals(jar.toOkioPath(), zip.zipPath)
        assertTrue(zip.entries.containsKey(ResourceFileSystem.ROOT.resolve("res/a.txt")))
        assertTrue(zip.entries.containsKey(ResourceFileSystem.ROOT.resolve("META-INF/MANIFEST.MF")))
        // The jar's entries include its resources and the manifest but leave out .class files.
        assertFalse(zip.entries.containsKey(ResourceFileSystem.ROOT.resolve("B.class")))

        // A manifest listed from a file that is not a zip archive.
        val bad = File(dir, "bad.jar").apply { writeBytes(ByteArray(100)) }
        val loader = object : ClassLoader(null) {
            override fun getResources(name: String): Enumeration<URL> = Collections.enumeration(
                if (name == "META-INF/MANIFEST.MF") listOf(URL("jar:" + bad.toURI() + "!/" + name)) else listOf()
            )
        }
        try {
            run(ResourceFileSystem(loader, system), 2)
            fail()
        } catch (e: IOException) {
            // A listed file that is not a zip fails the whole listing with an IOException rather
            // than being skipped.
            assertEquals("not a zip: end of central directory signature not found", e.message)
        }
    }

    @Test
    fun fixedTexts() {
        val pair = HolderPair("cache", null)
        // Case 16 prints the holder's name, " @" and its identity hash in hex.
        assertEquals("cache @" + Integer.toHexString(pair.hashCode()), run(pair, 16))
        assertEquals("Cleanup is skipped due not existing eviction policy (free space 12%)", run(CleanupStats(12), 17))
        // A null input prints as "null" inside the percentage.
        assertEquals("Cleanup is skipped due not existing eviction policy (free space null%)", run(null, 17))
        assertEquals("Return from cache: /a.mp4", run("key" to "/a.mp4", 18))
        assertEquals("Unhold holder's media files, holder: h1", run("h1", 19))
    }

    @Test
    fun factoryCasesBuildTheirObjects() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, (run(ContextHolder(app), 3) as ConsentHelper).context)
        val scope = run(ResponseRequest(Dispatchers.IO), 4) as CoroutineScope
        assertSame(Dispatchers.IO, scope.coroutineContext[ContinuationInterceptor])
        // Case 99 builds a scope on the supplied dispatcher, and that scope has a Job.
        val other = run(MediaCacheContext { Dispatchers.Default }, 99) as CoroutineScope
        assertSame(Dispatchers.Default, other.coroutineContext[ContinuationInterceptor])
        assertTrue(other.coroutineContext[Job] != null)
        val viewModel = object : androidx.lifecycle.ViewModel() {}
        // Case 5 returns the same scope for the same ViewModel on every call.
        assertSame(run(viewModel, 5) as CoroutineScope, run(viewModel, 5))
        val items = listOf<Any?>("a")
        assertSame(items, (run(CacheHolder(items), 6) as CacheList).items)
        var clicks = 0
        // Case 13 runs the click once and returns Unit.
        assertEquals(Unit, run(CloseClickHolder { clicks++ }, 13))
        assertEquals(1, clicks)
        val dialog = Dialog(app)
        dialog.show()
        // Case 14 dismisses a showing dialog.
        assertEquals(Unit, run(dialog.DialogControllerOf(), 14))
        assertFalse(dialog.isShowing)
        val polymorphic = run(id.e_2(String::class), 7) as kd.g_2
        assertEquals("kotlinx.serialization.Polymorphic<String>", polymorphic.serialName)
        assertEquals(listOf("type", "value"), polymorphic.elementNames)
        val unit = run(md.a0_2(Unit, emptyList()), 11) as kd.g_2
        assertEquals("kotlin.Unit", unit.serialName)
        assertEquals(kd.k.j, unit.kind)
    }

    private fun Dialog.DialogControllerOf() = dialog.DialogController(this)
}
