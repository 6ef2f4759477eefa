package binding

/** How a bound view is hidden when its data is not visible: View.INVISIBLE or View.GONE. */
class BindConfig(@JvmField val hiddenVisibility: Int)
