// Stand-in for androidx.lifecycle.ViewModel (renamed g0_2): holds the scope that U_2.f hands out.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

open class g0_2 {
    @JvmField
    var scope: CoroutineScope? = null
}
