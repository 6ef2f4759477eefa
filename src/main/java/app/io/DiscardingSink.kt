package app.io

import java.io.OutputStream

/** A sink that drops everything written to it. */
class DiscardingSink : DataSink(OutputStream.nullOutputStream())
