/*
 * dispatch delivers the result and then calls onComplete; the always and failure paths call
 * onComplete only, with no result.
 */
package com.vellator.built;

public abstract class ResultCallback2 extends RequestCallback {
  public abstract void onResult(BaseResponse result);

  public abstract void onComplete();

  final void dispatch(BaseResponse result){
    onResult(result);
    onComplete();
  }

  @Override
  void always() {
    onComplete();
  }


  @Override
  void onRequestFail(RequestFailure e) {
    always();
  }

}
