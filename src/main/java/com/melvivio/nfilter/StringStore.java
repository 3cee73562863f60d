/*
 * Holds string key/value pairs in a Hashtable. takeValue removes and returns one entry and throws
 * NullPointerException for a null or missing key. drainAll returns a shallow copy and empties the
 * store. clearAll empties it without returning anything.
 */
package com.melvivio.nfilter;

import java.util.Enumeration;
import java.util.Hashtable;

public class StringStore {
   private Hashtable<String, String> entries = new Hashtable();

   public String takeValue(String key) {
      String value = this.entries.get(key).toString();
      this.entries.remove(key);
      if (this.entries.isEmpty()) {
         this.entries.clear();
      }

      return value;
   }

   public Enumeration<String> keys() {
      return this.entries.keys();
   }

   public Hashtable<String, String> drainAll() {
      Hashtable copy = (Hashtable)this.entries.clone();
      this.entries.clear();
      return copy;
   }

   public void clearAll() {
      this.entries.clear();
   }

   public void putValue(String key, String value) {
      this.entries.put(key, value);
   }

   public boolean isEmpty() {
      return this.entries.isEmpty();
   }
}
