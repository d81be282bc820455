/*
 * Pairs a choice with a comment, mapped by Gson to matching JSON keys.
 */
package com.symerex.raye7fen.evaluation

import com.google.gson.annotations.SerializedName

data class Evaluation(@SerializedName("choice") var choice : String,@SerializedName("comment")  var comment : String)
