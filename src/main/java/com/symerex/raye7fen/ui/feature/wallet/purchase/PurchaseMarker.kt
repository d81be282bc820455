/*
 * Declares an empty marker interface; it only provides a type that classes can implement.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

interface PurchaseMarker
