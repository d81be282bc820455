/*
 * Four evaluation answer values, one of them SKIP.
 */
package com.symerex.raye7fen.evaluation

enum class EvaluationChoice {
    SURE, MAYBE, NOT_REALLY, SKIP
}
