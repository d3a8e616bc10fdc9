/*
 * Holds what PointcardRepository.getPointcardList keeps across suspensions: the ApiResult, a
 * response with its Header, collections and an iterator, so work partway through a collection can
 * go on after resuming.
 */
package app.auth;

import com.lanlania.app.repository.remote.ApiResult;
import com.lanlania.app.repository.remote.api.Header;
import com.lanlania.app.repository.remote.api.service.PointcardApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

// Coroutine state of PointcardRepository.getPointcardList.
public final class PointcardContinuation extends ContinuationImpl {
   public PointcardRepository self;
   public ApiResult response;
   public Collection collection;
   /**
    * An iterator kept here keeps its position across a suspension, while a new one would begin
    * again at the first element.
    */
   public Iterator iterator;
   public PointcardApi.PointcardResponse pointcardResponse;
   public Header header;
   public Collection items;
   public Object result;
   public int label;
   public final PointcardRepository repository;

   public PointcardContinuation(PointcardRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getPointcardList(this);
   }
}
