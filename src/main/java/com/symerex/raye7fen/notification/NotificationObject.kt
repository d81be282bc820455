/*
 * Pairs an untyped event with its NotificationType; serializing fails unless the event is
 * Serializable.
 */
package com.symerex.raye7fen.notification

import java.io.Serializable

data class NotificationObject(
    val event: Any,
    val type: NotificationType
) : Serializable
