// Stand-in for androidx.lifecycle's viewModelScope (renamed U_2.f): one scope for each view model.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object U_2 {
    @JvmStatic
    fun f(viewModel: g0_2): CoroutineScope =
        viewModel.scope ?: CoroutineScope(SupervisorJob()).also { viewModel.scope = it }
}
