/*
 * Checks that extractYoutubeId returns the value of the last v parameter in a watch URL, and null
 * when there is none.
 */
package com.MilaVo.videoapp.telugu.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;

public class Tlg_Vid_LatestAdapterTest {

    @Test
    public void thumbnailIdIsTheLastVParameterOrNull() throws Exception {
        Tlg_Vid_LatestAdapter adapter = new Tlg_Vid_LatestAdapter(null, new ArrayList<>(), position -> { });
        assertEquals("tlgLatest01", adapter.extractYoutubeId("http://www.youtube.com/watch?v=tlgLatest01"));
        // With two v parameters, the later one, "xyz", wins.
        assertEquals("xyz", adapter.extractYoutubeId("http://www.youtube.com/watch?a=1&v=abc&v=xyz"));
        assertNull(adapter.extractYoutubeId("http://www.youtube.com/watch?list=abc"));
    }
}
