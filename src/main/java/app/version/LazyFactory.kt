/*
 * Runs one of many small factories or actions, chosen by caseIndex, each casting input to the type
 * it expects; a wrong input type throws ClassCastException. Version passes itself with case 0 to a
 * lazy delegate, so the result is computed once and then cached. Case 2 lists classpath roots,
 * reading each jar's zip directory by hand. Other cases build coroutine scopes, serial descriptors
 * and log strings, or run a callback and return Unit, and any index not matched falls to the else
 * branch.
 */
package app.version

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import builder.SerialBuilderAction
import media.CacheHolder
import cleanup.CleanupStats
import collection.CacheList
import context.ApplicationContextKt
import dialog.DialogController
import helper.ConsentHelper
import holder.MediaHolder
import holder.MediaHolderState
import io.bidmachine.AdResponseCacheParamsCollector
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import media.MediaCacheContext
import media.cache.MediaFileCacheManager
import okio.Path.Companion.toOkioPath
import okio.buffer
import pair.HolderPair
import request.ResponseRequest
import service.ServiceHolder
import source.PackageSource
import source.PackageSourceResolver
import source.SourceType
import store.ReadOnlyCacheStore
import ui.ContextHolder

/**
 * Shared zero-argument function whose body is chosen by [caseIndex] and which works on [input].
 */
class LazyFactory(@JvmField val input: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val version = input as Version
                // Packs the three parts into one number that orders by major, then minor, then
                // patch; for 1.2.3 this gives (1 shl 64) or (2 shl 32) or 3.
                BigInteger.valueOf(version.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch.toLong()))
            }
            1 -> {
                val packageSource = input as PackageSource
                // With info null the result is MISSING whatever the SDK level; only on SDK 31 or
                // newer is the path handed to the resolver.
                if (packageSource.info != null) {
                    if (Build.VERSION.SDK_INT >= 31) PackageSourceResolver.resolve(packageSource.path) else SourceType.UNSUPPORTED
                } else {
                    SourceType.MISSING
                }
            }
            2 -> {
                // Classpath roots: plain directories first, then jar files opened as zip file systems.
                val resourceFileSystem = input as Fd.ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // The empty-name lookup yields one URL per classpath root; only file: URLs become
                // directory roots, each paired with the system file system.
                val directoryRoots = classLoader.getResources("").toList().mapNotNull { url ->
                    if (url.protocol != "file") null else systemFileSystem to File(url.toURI()).toOkioPath()
                }
                // Each jar on the classpath is found through its manifest, e.g.
                // jar:file:/a/b.jar!/META-INF/MANIFEST.MF; substring(4, suffixStart) drops "jar:"
                // and everything from the last "!", leaving file:/a/b.jar.
                val jarRoots = classLoader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    val suffixStart = urlString.lastIndexOf("!")
                    if (suffixStart == -1) {
                        return@mapNotNull null
                    }
                    val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                    val zipFileSystem = systemFileSystem.openReadOnly(zipPath).use { fileHandle ->
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The backward scan covers at most 65536 bytes below the starting offset
                        // and never goes below offset 0.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        val commentByteCount: Int
                        var record: Fd.EocdRecord
                        // Scan backwards for the end of central directory record.
                        while (true) {
                            // A fresh buffered source is opened at every offset and closed in
                            // finally, so stepping back one byte never leaks a source.
                            val source = fileHandle.source(scanOffset).buffer()
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // The 16-bit fields are masked with 0xffff so they read as
                                    // unsigned values instead of negative shorts.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = source.readShortLe().toInt() and 0xffff
                                    // Archives whose two entry counts differ, or whose disk
                                    // numbers are not zero, are rejected.
                                    if (entryCount != totalEntryCount.toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    // The 32-bit central directory offset is masked to a
                                    // non-negative long.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = Fd.EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // The comment is read only to consume it; its length is kept
                                    // so a zip64 record built later can carry it over.
                                    source.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator, if present, replaces the record with the zip64 one.
                        val zip64LocatorOffset = scanOffset - 20
                        if (zip64LocatorOffset > 0L) {
                            fileHandle.source(zip64LocatorOffset).buffer().use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithZip64Eocd = locator.readIntLe()
                                    val zip64EocdOffset = locator.readLongLe()
                                    // The int after the offset must be 1 and the disk must be 0,
                                    // or the archive is rejected as spanned.
                                    if (locator.readIntLe() != 1 || diskWithZip64Eocd != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    fileHandle.source(zip64EocdOffset).buffer().use { zip64Eocd ->
                                        val signature = zip64Eocd.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + Fd.ZipFiles.hex(101075792) + " but was " + Fd.ZipFiles.hex(signature)
                                            )
                                        }
                                        // After skipping 12 bytes, the zip64 record gives 32-bit
                                        // disk numbers and two 64-bit entry counts, which must
                                        // match; the central directory offset then replaces the
                                        // one from the classic record.
                                        zip64Eocd.skip(12L)
                                        val diskNumber = zip64Eocd.readIntLe()
                                        val diskWithCentralDir = zip64Eocd.readIntLe()
                                        val entryCount = zip64Eocd.readLongLe()
                                        if (entryCount != zip64Eocd.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Eocd.skip(8L)
                                        val centralDirectoryOffset = zip64Eocd.readLongLe()
                                        record = Fd.EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }
                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<Fd.ZipEntry>()
                        fileHandle.source(centralDirectoryOffset).buffer().use { source ->
                            val entryCount = record.entryCount
                            // Entries are read one after another from the central directory; any
                            // entry whose local header offset lies at or past that directory fails
                            // the whole jar.
                            for (index in 0L until entryCount) {
                                val entry = Fd.ZipFiles.readEntry(source)
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries that the keepPath check rejects are left out of the
                                // index.
                                if (J6.ResourcePaths.keepPath(entry.canonicalPath)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        // The index is built only from the kept entries, and use closes the file
                        // handle once the zip file system object has been created.
                        Ed.ZipFileSystem(zipPath, systemFileSystem, Fd.ZipFiles.buildIndex(entries))
                    }
                    // Each jar's file system is paired with the fixed ROOT path, while directory
                    // roots carry their own path.
                    zipFileSystem to Fd.ResourceFileSystem.ROOT
                }
                directoryRoots + jarRoots
            }
            3 -> {
                val context = (input as ContextHolder).context
                ConsentHelper.create(ApplicationContextKt.fromContext(context))
            }
            // SupervisorJob keeps one failing child from cancelling its siblings; the request body
            // is added to the context, so it must be a coroutine context element.
            4 -> kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + (input as ResponseRequest).body)
            // Returns the ViewModel's own scope, which is cancelled when the ViewModel is cleared.
            5 -> (input as ViewModel).viewModelScope
            6 -> CacheList((input as CacheHolder).items)
            7 -> {
                val serializer = input as id.e_2
                // Builds a descriptor named kotlinx.serialization.Polymorphic with no type
                // parameters, whose builder action holds the serializer and index 10.
                val descriptor = android.support.v4.media.session.b_2.c(
                    "kotlinx.serialization.Polymorphic",
                    kd.c_2.g,
                    arrayOf<kd.g_2>(),
                    SerialBuilderAction(serializer, 10)
                )
                kd.b_2(descriptor, serializer.a)
            }
            8 -> ReadOnlyCacheStore((input as AdResponseCacheParamsCollector).ioDispatcher)
            9 -> {
                val descriptor = input as kd.h_2
                md.d0_2.e(descriptor, descriptor.k)
            }
            // The provider runs each time this case runs; a lazy delegate around it limits that to
            // one call.
            10 -> (input as ServiceHolder).provider.invoke() as MediaFileCacheManager
            11 -> android.support.v4.media.session.b_2.c(
                "kotlin.Unit",
                kd.k.j,
                arrayOf<kd.g_2>(),
                SerialBuilderAction(input as md.a0_2, 12)
            )
            12 -> {
                val holder = input as MediaHolder
                MediaHolderState(holder, holder.locator)
            }
            13 -> {
                (input as CloseClickHolder).onCloseClickListener.invoke()
                Unit
            }
            14 -> {
                (input as DialogController).dismiss()
                Unit
            }
            // Throws NullPointerException when e is null, and ClassCastException for any element
            // that is not an X509Certificate.
            15 -> ((input as ud.k).e!!.a() as Iterable<*>).map { it as X509Certificate }
            16 -> {
                val holder = input as HolderPair
                val tag = holder.tag as String?
                val hash = Integer.toHexString(holder.hashCode())
                // A tag "A" with hash code 255 gives "A @ff"; a null tag gives "null @ff".
                tag + " @" + hash
            }
            // Input may be null, and then the message reads "free space null%".
            17 -> "Cleanup is skipped due not existing eviction policy (free space " + (input as CleanupStats?)?.freeSpace + "%)"
            // Only the second component of the pair is shown, cast to String?.
            18 -> "Return from cache: " + ((input as Pair<*, *>).second as String?)
            19 -> "Unhold holder's media files, holder: $input"
            else -> kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + (input as MediaCacheContext).dispatcherProvider.provide())
        }
    }
}
