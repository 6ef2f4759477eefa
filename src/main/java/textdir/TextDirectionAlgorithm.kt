package textdir

/** Decides a text's direction; an ObjectHolder holding one scans for the first strong character. */
interface TextDirectionAlgorithm
