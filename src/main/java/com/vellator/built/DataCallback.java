/*
 * Callbacks for parsed query output. Three of them take a result list and the raw response, with
 * the role and user ones adding groups or links; one takes an object and a message.
 */
package com.vellator.built;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface DataCallback {
  
                public void setQueryResult(List<Object> result, JSONObject response);

                public void setClassUid(Object object, String message);
                
                public void setRoleResult(List<Object> result, ArrayList<DataGroup> group, JSONObject response);
                
                public void setUserResult(List<Object> result, ArrayList<DataLink> group, JSONObject response);
}
