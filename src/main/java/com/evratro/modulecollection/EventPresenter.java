/*
 * Sends locally queued collection changes to the server in one request. summit groups CollectionDb
 * records by type into Collection entries. Each entry's id list holds mcid for an add and the
 * negated mcid for a removal. On success the sent rows are deleted by row id and refresh events
 * are posted. Both success and failure clear EventFragment's in-progress flag.
 */
package com.evratro.modulecollection;

import com.garlarel.lib.bean.collection.FollowCountBean;
import com.garlarel.lib.db.game.CollectionDb;
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.modulecollection.model.CollectionAchieve;
import com.evratro.modulecollection.planfragment.CPlanBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class EventPresenter extends BasePresenter<EventContract.View> {
    @Override
    public void onStart() {
    }

    public void summit(List<CollectionDb> records) {
        Map<Object, Object> request = new HashMap<>();
        Map<String, Collection> collectionMap = new HashMap<>();
        boolean isExpert = false;
        for (CollectionDb record : records) {
            // The first pass creates one entry per distinct type and records whether any record is
            // of type "expert".
            if (!collectionMap.containsKey(record.type)) {
                Collection collection = new Collection();
                collection.type = record.type;
                collectionMap.put(record.type, collection);
                if (record.type.equals("expert"))
                    isExpert = true;
            }
        }
        // A negative id marks a record that was removed from the collection
        for (CollectionDb record : records) {
            if (record.collection) {
                // Duplicates are skipped per sign. For example, type "team" records adding 7,
                // adding 7 again and removing 9 give ids [7, -9]. An add and a removal of the same
                // mcid both stay, as 7 and -7.
                if (!collectionMap.get(record.type).ids.contains(record.mcid)) {
                    collectionMap.get(record.type).ids.add(record.mcid);
                }
            } else {
                if (!collectionMap.get(record.type).ids.contains(-record.mcid)) {
                    collectionMap.get(record.type).ids.add(-record.mcid);
                }
            }
        }

        // The request's "collection" key maps to the grouped entries, one per type.
        request.put("collection", collectionMap.values());
        // The anonymous observer can only read an effectively final local, so the flag is copied.
        boolean finalIsExpert = isExpert;
        CollectionAchieve.summitCollections(request, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                // Deletion uses the row id of every submitted record, whether it was an add or a
                // removal, so a newer record of the same mcid stored meanwhile stays to be sent.
                List<Long> collectionDbList = new ArrayList<>();
                for (CollectionDb record : records) {
                    collectionDbList.add(record.id);
                }
                DBCollectionTools.delete(collectionDbList);
                // CPlanBean is posted only when an expert record was part of the submission.
                if (finalIsExpert)
                    EventBus.getDefault().post(new CPlanBean());
                // The in-progress flag is cleared before FollowCountBean is posted.
                EventFragment.Companion.setCollctionIng(false);
                EventBus.getDefault().post(new FollowCountBean());

            }

            @Override
            public void onException(int errorType, String errorMsg) {
                // On failure nothing is deleted, so the queued rows stay in the database.
                EventFragment.Companion.setCollctionIng(false);
            }
        });
    }

    /**
     * Equality and hash use only type and ignore ids.
     */
    class Collection {
        public String type;
        public List<Integer> ids = new ArrayList<>();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Collection that = (Collection) obj;
            return Objects.equals(type, that.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type);
        }
    }
}
