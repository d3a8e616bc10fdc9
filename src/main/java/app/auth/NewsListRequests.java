/*
 * Builds a news-list request from the brands cached in SystemRepository: it copies each brand,
 * collects the copies' ids and sends them with the flag through ApiClient's index-info API,
 * returning the result of that suspend call.
 */
package app.auth;

import app.network.ApiClient;
import com.lanlania.app.data.Brand;
import com.lanlania.app.repository.remote.SystemRepository;
import com.lanlania.app.repository.remote.api.service.IndexInfoApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class NewsListRequests {
   // Requests the news list for the ids of copies of the cached brands; without brands the id list is empty.
   public static Object fetchNewsList(boolean flag, ContinuationImpl continuation) {
      List brands = SystemRepository.brands;
      List brandCopies;
      if (brands != null) {
         // For brands [A, B] this yields copies [A', B'] in the same order, and then ids
         // [A'.getId(), B'.getId()].
         Collection copies = new ArrayList(z3.i_2.A(brands));
         Iterator brandIterator = brands.iterator();

         while(brandIterator.hasNext()) {
            copies.add(Brand.copyOf((Brand)brandIterator.next()));
         }

         brandCopies = (List)copies;
      } else {
         brandCopies = null;
      }

      List brandIds;
      if (brandCopies != null) {
         Iterable copyItems = brandCopies;
         Collection ids = new ArrayList(z3.i_2.A(brandCopies));
         Iterator copyIterator = copyItems.iterator();

         while(copyIterator.hasNext()) {
            ids.add(((Brand)copyIterator.next()).getId());
         }

         brandIds = (List)ids;
      } else {
         brandIds = null;
      }

      // brandIds is null only when SystemRepository.brands was null, and in that case z3.o_2.n_2
      // is sent instead; flag is passed in unchanged.
      IndexInfoApi.NewsListBody body = new IndexInfoApi.NewsListBody(brandIds == null ? z3.o_2.n_2 : brandIds, flag);
      // The result may be the coroutine-suspended marker rather than a response, so it must be
      // handed back up unchanged.
      return ApiClient.getIndexInfoApi().fetchNewsList(body, continuation);
   }
}
