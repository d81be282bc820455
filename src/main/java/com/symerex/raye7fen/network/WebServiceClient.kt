package com.symerex.raye7fen.network

/** The backend's Retrofit, under the name some factories use. */
typealias WebServiceClient = ApiClient
