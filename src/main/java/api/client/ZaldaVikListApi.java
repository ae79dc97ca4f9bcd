package api.client;

import app.model.Authorization;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * getZaldaVikList and readAllZaldaVik take a nullable Integer id. getSharedZaldaVikDetail
 * and the first id of readOneZaldaVik are plain ints.
 */
public interface ZaldaVikListApi {
    Single getCookie(Authorization authorization);

    Single getZaldaVikList(Authorization authorization, Integer id, int page);

    Single getSharedZaldaVikDetail(Authorization authorization, int id);

    Single getUnreadCount(Authorization authorization, List list);

    Single readAllZaldaVik(Authorization authorization, Integer id);

    Single readOneZaldaVik(Authorization authorization, int id, Integer value);
}
