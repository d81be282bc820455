/*
 * Sorts messages newest first by sentAt, and swapping the arguments places null times last.
 */
package com.symerex.raye7fen.ui.feature.communication

import com.symerex.raye7fen.push.PNMessage

class MessageDateComparator : Comparator<PNMessage> {
    override fun compare(o1: PNMessage, o2: PNMessage): Int =
        compareValues(o2.sentAt, o1.sentAt)
}
