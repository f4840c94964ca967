/*
 * Receives the successful reply body from WS_Manager typed as Object, so an implementer must cast
 * it to use CategoryResponse members.
 */
package com.belvitro.lottery123.webservice;

public interface WebserviceCallBack {
    void onResponse(Object object);
}
