package com.zalnetec.godshiva.shivling.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomJsonRequest  extends Request<JSONObject>
{
	private Response.Listener<JSONObject>	listener;
	private Map<String, String>	headers;

	/**** Initialize the volley reuest for json object response */
	public CustomJsonRequest(int method, String url, Map<String, String> headers, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener)
	{
		// Listener and headers are stored unchecked. The listener must not be null, since every
		// delivery calls it.
		super(method, url, errorListener);
		this.listener = listener;
		this.headers = headers;
	}

	/**** Parse the Json and convert into json object */
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response)
	{
		// Encoding and JSON errors come back as an error result wrapping the exception, never as a
		// thrown exception.
		try
		{
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (UnsupportedEncodingException e)
		{
			return Response.error(new ParseError(e));
		}
		catch (JSONException je)
		{
			return Response.error(new ParseError(je));
		}

	}

	/**** Deliver the response as a json object */
	@Override
	protected void deliverResponse(JSONObject response)
	{
		listener.onResponse(response);

	}

	/**** Get the request headers */
	@Override
	public Map<String, String> getHeaders()
	{
		// Returns the map passed to the constructor, or an empty map when it was null.
		return headers == null ? Collections.<String, String>emptyMap() : headers;
	}

}
