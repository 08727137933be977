/*
 * An ArrayList that also serves as a SettingsPaymentViewModel; its lookup and remove overrides
 * answer "not found" for anything that is not a TypeValue, before ArrayList is consulted.
 */
package app.typing;

import types.TypeValue;

import java.util.ArrayList;

public final class TypeList extends ArrayList implements SettingsPaymentViewModel {

   @Override
   public final boolean contains(Object element) {
      boolean result;
      // A null element fails instanceof, so contains(null) is false even when a null was added.
      if(!(element instanceof TypeValue)) {
         result = false;
      } else {
         result = super.contains((TypeValue)element);
      }

      return result;
   }

   @Override
   public final int indexOf(Object element) {
      int result;
      if(!(element instanceof TypeValue)) {
         result = -1;
      } else {
         result = super.indexOf((TypeValue)element);
      }

      return result;
   }

   @Override
   public final int lastIndexOf(Object element) {
      int result;
      if(!(element instanceof TypeValue)) {
         result = -1;
      } else {
         result = super.lastIndexOf((TypeValue)element);
      }

      return result;
   }

   @Override
   public final boolean remove(Object element) {
      // Only remove(Object) is guarded; remove(int) still deletes by position.
      boolean result;
      if(!(element instanceof TypeValue)) {
         result = false;
      } else {
         result = super.remove((TypeValue)element);
      }

      return result;
   }

   public TypeList(int capacity) {
      super(capacity);
   }
}
