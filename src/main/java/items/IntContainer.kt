package items

/** Something whose int items are visited one by one. */
interface IntContainer
