/*
 * Wraps the matched_drivers list of Driver objects; null when the key is absent.
 */
package com.symerex.raye7fen.matching

import com.google.gson.annotations.SerializedName

data class MatchedDrivers(@SerializedName("matched_drivers") var matchedDrivers : List<Driver>?)
