// Stand-in for the Baidu map SDK (a renderer and a device): a route answer of a kind never asked for here.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
