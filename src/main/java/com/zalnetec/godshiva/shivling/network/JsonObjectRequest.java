package com.zalnetec.godshiva.shivling.network;

import com.a.a.a.e;
import com.a.a.i;
import com.a.a.k;
import com.a.a.l;
import com.a.a.n;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest  extends l<JSONObject>
{
	private n.b<JSONObject>	listener;
	private Map<String, String>	headers;

	/**** Initialize the volley reuest for json object response */
	public JsonObjectRequest(int method, String url, Map<String, String> headers, n.b<JSONObject> listener,
			n.a errorListener)
	{
		// Listener and headers are stored unchecked. The listener must not be null, since every
		// delivery calls it.
		super(method, url, errorListener);
		this.listener = listener;
		this.headers = headers;
	}

	/**** Parse the Json and convert into json object */
	@Override
	protected n<JSONObject> a(i response)
	{
		// Encoding and JSON errors come back as an error result wrapping the exception, never as a
		// thrown exception.
		try
		{
			String jsonString = new String(response.b, e.a(response.c));
			return n.a(new JSONObject(jsonString), e.a(response));
		}
		catch (UnsupportedEncodingException e)
		{
			return n.a(new k(e));
		}
		catch (JSONException je)
		{
			return n.a(new k(je));
		}

	}

	/**** Deliver the response as a json object */
	@Override
	protected void a(JSONObject response)
	{
		listener.a(response);

	}

	/**** Get the request headers */
	@Override
	protected Map<String, String> l()
	{
		// Returns the map passed to the constructor as-is, including null.
		return headers;
	}

}
