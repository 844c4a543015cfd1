/*
 * Process-wide registry of the socket message types, and the long mcid values, that the app is
 * currently listening for. Screens register a type, optionally with ids, and unregister it later.
 * Message handling checks isHas, notHas or isHasMcid before acting. Every public instance method
 * is synchronized on the registry, on top of the synchronized set and the Vector.
 */
package com.garlarel.lib.bean.socket;

import com.garlarel.lib.utils.LogUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class SocketRegister {
    private static SocketRegister socketRegister;
    /**
     * A set, so registering a type twice keeps one entry, and one unRegister removes it for every
     * caller that registered it.
     */
    private final Set<Integer> socketMsgType = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * A Vector keeps duplicates: registering the same id twice stores two copies.
     */
    private final Vector<Long> mcidList = new Vector<>();


    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static SocketRegister getInstance(){
        if(socketRegister == null){
            socketRegister = new SocketRegister();
        }
        return socketRegister;
    }

    public synchronized void register(int msgType){
        try{
            socketMsgType.add(msgType);
            LogUtil.d("IM注册了"+msgType);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Adds the type and appends every id in ids, in order.
     */
    public synchronized void register(int msgType, List<Long> ids){
        try{
            socketMsgType.add(msgType);
            mcidList.addAll(ids);
            LogUtil.d("IM注册了"+msgType);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public synchronized void unRegister(int msgType){
        try{
            socketMsgType.remove(msgType);
            LogUtil.d("IM反注册"+msgType);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * removeAll drops every copy of each listed id. For example, with the list [5, 5, 7], removing
     * [5] leaves [7].
     */
    public synchronized void unRegister(int msgType,List<Long> ids){
        try{
            socketMsgType.remove(msgType);
            mcidList.removeAll(ids);
            LogUtil.d("IM反注册"+msgType);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public synchronized boolean isHas(int msgType){
        try{
            return socketMsgType.contains(msgType);
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Same answer as !isHas, except that it returns false if the lookup throws.
     */
    public synchronized boolean notHas(int msgType){
        try{
            if(!socketMsgType.contains(msgType)){
                return true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the live Vector rather than a copy, so the caller sees later registrations and any
     * change it makes alters the registry.
     */
    public synchronized List<Long> getMcid() {
        return mcidList;
    }

    /**
     * Matches ids by Long.equals, so equal values match even when they are different boxed
     * objects.
     */
    public synchronized boolean isHasMcid(Long mcid) {
        return mcidList.contains(mcid);
    }
}
