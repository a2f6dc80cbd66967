/*
 * A GenericUrl subclass that only forwards its string to GenericUrl and adds no fields or
 * behaviour.
 */
package com.welnelio.carmanager;

import com.google.api.client.http.GenericUrl;

public class RequestUrl extends GenericUrl
{
   public RequestUrl(final String url)
   {
      super(url);
   }// -- RequestUrl()
}
