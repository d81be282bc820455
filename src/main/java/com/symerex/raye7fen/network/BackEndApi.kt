package com.symerex.raye7fen.network

/**
 * The backend API under the name some callers use; one type with ApiService.
 */
typealias BackEndApi = ApiService
