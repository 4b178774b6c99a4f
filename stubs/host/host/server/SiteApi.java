// Stands in for the shop's backend: the site settings (SysSite) endpoints.
package host.server;

import static host.server.BackendServer.ok;
import static host.server.BackendServer.route;

/** Site information and the app version, from the store's "site" and "version" objects. */
class SiteApi {

    static void routes(Store store) {
        // Constant.GET_SERVICE_INFO, BaseConstant.GetServiceInfo: Response.sys_webqq and the other site fields.
        route("/v1/api/SysSite/Get", req -> ok(store.obj("site")));
        // Constant.GetSysTips: Response.sys_freight_tips.
        route("/v1/api/SysSite/GetSysTips", req -> ok(store.obj("site")));
        // Constant.GetVersion (UpdateManagerUtils): Response {versionCode, versionName, content, url}.
        route("/v1/api/SysSite/GetVersion", req -> ok(store.obj("version")));
    }
}
