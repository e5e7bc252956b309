package unnamed

/** One instrument tile of the music tool page. */
data class InstrumentItem(val id: Int, val imageResId: Int, val name: String, val descResId: Int)
