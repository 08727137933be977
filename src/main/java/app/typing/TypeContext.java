/*
 * Declares the queries and actions a type checker uses over constructors, declarations,
 * expressions, values, parameters and events. They cover flag and kind tests, arguments and
 * parameters by index, scopes, bounds, variance and supertypes. List access goes through
 * SettingsPaymentViewModel, which TypeList implements.
 */
package app.typing;

import types.TypeBound;
import types.TypeFlags;
import types.TypeScope;
import types.TypeSignature;
import types.TypeSubstitution;
import types.TypeValue;
import types.TypeVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface TypeContext {

   TypeFlags getFlags(TypeConstructor constructor);

   boolean isClassDeclaration(TypeDeclaration declaration);

   boolean isResolved(PaymentErrorEvent event);

   TypeValue getArgument(TypeConstructor constructor, int index);

   boolean isDefinite(TypeExpression expression);

   boolean isInterfaceDeclaration(TypeDeclaration declaration);

   TypeConstructor normalize(TypeConstructor constructor);

   boolean isWildcard(TypeValue value);

   TypeScope getSymbolScope(TypeSymbol symbol);

   boolean isEnumDeclaration(TypeDeclaration declaration);

   checking.TypeResolver getResolver(PaymentErrorEvent event);

   boolean isSameDeclaration(TypeDeclaration first, TypeDeclaration second);

   TypeBound getValueBound(TypeValue value);

   /**
    * One of four void members, with prepare, complete and check, that act only through side
    * effects.
    */
   void bindDeclaration(TypeConstructor constructor, TypeDeclaration declaration);

   boolean isNullable(TypeConstructor constructor);

   TypeScope getLowerScope(TypeExpression expression);

   boolean isTrivial(TypeBound bound);

   boolean isNothing(TypeExpression expression);

   boolean isSameConstructor(TypeConstructor first, TypeConstructor second);

   /**
    * Returns a raw List, so callers must cast the elements themselves.
    */
   List getArguments(TypeExpression expression);

   TypeBound getEventBound(PaymentErrorEvent event);

   TypeScope getUpperScope(TypeExpression expression);

   /**
    * Like getSupertypeDeclarations, this returns a raw collection with no declared element type.
    */
   Set getSupertypes(TypeConstructor constructor);

   TypeFlags getExpressionFlags(TypeExpression expression);

   TypeScope getScope(TypeConstructor constructor);

   TypeValue toTypeValue(matching.TypeMatch match);

   checking.TypeFactory getFactory(TypeConstructor constructor);

   void prepare(TypeConstructor constructor);

   int getArgumentCount(TypeExpression expression);

   TypeValue getExpressionArgument(TypeExpression expression, int index);

   /**
    * Returns one of the three BoundKind constants.
    */
   BoundKind getBoundKind(PaymentErrorEvent event);

   /**
    * Takes a TypeInfo, while getLowerScope and getUpperScope take a TypeExpression.
    */
   TypeScope getInfoLowerScope(TypeInfo info);

   /**
    * Returns a Variance whose toString gives "in", "out" or an empty string for INV.
    */
   Variance getVariance(TypeValue value);

   List getParameters(TypeDeclaration declaration);

   /**
    * TypeList implements SettingsPaymentViewModel, and its contains, indexOf, lastIndexOf and
    * remove ignore any element that is not a TypeValue.
    */
   TypeValue getListItem(SettingsPaymentViewModel list, int index);

   TypeVariable asTypeVariable(TypeExpression expression);

   void complete(TypeConstructor constructor);

   TypeScope makeScope(TypeConstructor constructor, boolean nullable);

   int getListSize(SettingsPaymentViewModel list);

   boolean isObjectDeclaration(TypeDeclaration declaration);

   Variance getParameterVariance(TypeParameter parameter);

   boolean isPending(PaymentErrorEvent event);

   /**
    * Produces the PaymentErrorEvent type that isResolved, isPending, getResolver, getEventBound
    * and getBoundKind accept.
    */
   PaymentErrorEvent toErrorEvent(TypeConstructor constructor);

   TypeExpression simplify(TypeExpression expression);

   boolean isInlineDeclaration(TypeDeclaration declaration);

   boolean isError(TypeConstructor constructor);

   boolean isUnit(TypeExpression expression);

   TypeScope getInfoUpperScope(TypeInfo info);

   boolean isParameterOf(TypeParameter parameter, TypeDeclaration declaration);

   TypeParameter getParameter(TypeDeclaration declaration, int index);

   void check(TypeExpression expression);

   boolean isFinalDeclaration(TypeDeclaration declaration);

   SettingsPaymentViewModel getArgumentList(TypeConstructor constructor);

   int getParameterCount(TypeDeclaration declaration);

   TypeSignature getSignature(TypeConstructor constructor);

   boolean isStub(TypeConstructor constructor);

   TypeSubstitution getSubstitution(TypeExpression expression);

   boolean isFlexible(TypeConstructor constructor);

   TypeBound getBound(TypeExpression expression);

   Collection getSupertypeDeclarations(TypeDeclaration declaration);

   /**
    * Takes a raw ArrayList of bounds and returns one TypeBound; the signature does not check
    * element types.
    */
   TypeBound combineBounds(ArrayList bounds);

   boolean isDynamic(TypeExpression expression);

   TypeScope getExpressionScope(TypeExpression expression);

   boolean isLocalDeclaration(TypeDeclaration declaration);

   boolean isPrimitive(TypeConstructor constructor);
}
