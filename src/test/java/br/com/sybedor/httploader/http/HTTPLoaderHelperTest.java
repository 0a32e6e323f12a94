/*
 * Checks, under Robolectric, that HTTPLoaderHelper merges default headers across add calls, with a
 * later value replacing an earlier one for the same name. It also checks that clearing empties
 * them until new names are added, reading each result back through getDefaultHeaders.
 */
package br.com.sybedor.httploader.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HTTPLoaderHelperTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Pairs alternating name and value arguments, so an even count is required.
     */
    private static HashMap<String, String> headers(String... namesAndValues)
    {
        HashMap<String, String> headers = new HashMap<>();
        for(int i = 0; i < namesAndValues.length; i += 2)
            headers.put(namesAndValues[i], namesAndValues[i + 1]);
        return headers;
    }

    @Test
    public void addMergesWithStoredHeadersAndRepeatedNameTakesNewValue()
    {
        HTTPLoaderHelper.addDefaultHeaders(context, headers("Accept", "text/plain", "X-Token", "a"));
        // X-Token is sent again with b, so b replaces a while Accept stays and X-Lang joins.
        HTTPLoaderHelper.addDefaultHeaders(context, headers("X-Token", "b", "X-Lang", "pt"));

        assertEquals(headers("Accept", "text/plain", "X-Token", "b", "X-Lang", "pt"),
                HTTPLoaderHelper.getDefaultHeaders(context));
    }

    @Test
    public void clearEmptiesHeadersAndLaterAddBringsBackOnlyNewNames()
    {
        HTTPLoaderHelper.addDefaultHeaders(context, headers("Accept", "text/plain"));
        HTTPLoaderHelper.clearDefaultHeaders(context);
        // headers() with no arguments gives the empty map expected after clearing.
        assertEquals(headers(), HTTPLoaderHelper.getDefaultHeaders(context));

        HTTPLoaderHelper.addDefaultHeaders(context, headers("X-Lang", "pt"));
        // Accept, added before the clear, must not return.
        assertEquals(headers("X-Lang", "pt"), HTTPLoaderHelper.getDefaultHeaders(context));
    }
}
