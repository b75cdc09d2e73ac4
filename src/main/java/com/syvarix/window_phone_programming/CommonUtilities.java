/*
 * Holds package-visible string constants: a server registration URL, a "message" key and a log
 * tag.
 */
package com.syvarix.window_phone_programming;

public final class CommonUtilities 
    {
        
        static final String SERVER_URL = "https://www.sample-host.example/notes/recipes/gcm_server_php/register.php";

       static final String EXTRA_MESSAGE = "message";
        static final String TAG = "Jordan's GCM Demo";
    }
