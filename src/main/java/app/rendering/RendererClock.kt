package app.rendering

/** A renderer's own media clock is a PlayerClock. */
typealias RendererClock = app.dispatch2.PlayerClock
