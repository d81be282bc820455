/*
 * Passes every request through unchanged and ends the current session whenever the server answers
 * 401 or 403.
 */
package com.symerex.raye7fen.network

import com.symerex.raye7fen.raye7Application
import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor (private val session: raye7Application.Invalidator) : Interceptor  {
 override fun intercept(chain: Interceptor.Chain): Response {
  val mainResponse = chain.proceed(chain.request())
  // Unauthorized or forbidden responses end the current session
  if(mainResponse.code() == 401 || mainResponse.code() == 403)
   session.invalidate()
  // The response is returned even after invalidation, so callers still see the 401 or 403.
  return mainResponse
 }
}
