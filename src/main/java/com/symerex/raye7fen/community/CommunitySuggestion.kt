/*
 * A suggested community, made of image, category and name strings that Gson maps to JSON keys of
 * the same names.
 */
package com.symerex.raye7fen.community

import com.google.gson.annotations.SerializedName

data class CommunitySuggestion(
        @SerializedName("image")
        val image: String,
        @SerializedName("category")
        val category: String,
        @SerializedName("name")
        val name: String
)
