// Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams: only the query-string parameters the app adds.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> queryStringParams = new ArrayList<String[]>();

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new String[]{name, value});
    }

    /** The query pairs in the order they were added, each {name, value}. */
    public List<String[]> getQueryStringParams() {
        return queryStringParams;
    }
}
