/*
 * Declares a fixed table of field rules, built once when the class is initialised and shared
 * through the static rules list. Each of its nineteen FieldRule entries pairs a field name from
 * FieldNames with an ordered array of Rule objects. Some entries add one more object: Condition,
 * Transform or Normaliser. One entry covers two names at once through a list, and the last is
 * keyed by FieldNames.regex with a null name and uses Trimmer. Every entry except titleField lists
 * RequiredRule first; titleField lists only OptionalRule.
 */
package app.account.validation;

import collections.CollectionUtils;

import java.util.List;

import share.ShareIntentFactory;

public abstract class AccountValidation extends ShareIntentFactory {

    /**
     * The INSTANCE rule objects are reused across entries, so one such object serves every field
     * that lists it, while each LengthRule is a separate object built with its own pair of
     * numbers.
     */
    public static final List<FieldRule> rules = CollectionUtils.listOf(
        new FieldRule(FieldNames.emailField, new Rule[]{RequiredRule.INSTANCE, new LengthRule(1, 0)}),
        new FieldRule(
            FieldNames.nameField,
            new Rule[]{RequiredRule.INSTANCE, new LengthRule(2, 0)},
            Condition.INSTANCE
        ),
        new FieldRule(
            FieldNames.phoneField,
            new Rule[]{RequiredRule.INSTANCE, EmailRule.INSTANCE, new LengthRule(2, 0), PhoneRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.addressField,
            new Rule[]{RequiredRule.INSTANCE, EmailRule.INSTANCE, new LengthRule(3, 0), PhoneRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.cityField,
            new Rule[]{RequiredRule.INSTANCE, EmailRule.INSTANCE, new LengthRule(2, 1), PhoneRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.zipField,
            new Rule[]{RequiredRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.countryField,
            new Rule[]{RequiredRule.INSTANCE, NumericRule.INSTANCE, EmailRule.INSTANCE, CharsRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.genderField,
            new Rule[]{RequiredRule.INSTANCE, NotBlankRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.langField,
            new Rule[]{RequiredRule.INSTANCE, NotBlankRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.mobileField,
            new Rule[]{RequiredRule.INSTANCE, NotBlankRule.INSTANCE, CharsRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.suffixField,
            new Rule[]{RequiredRule.INSTANCE, NumericRule.INSTANCE, EmailRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.prefixField,
            new Rule[]{RequiredRule.INSTANCE, NumericRule.INSTANCE, EmailRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.titleField,
            new Rule[]{OptionalRule.INSTANCE},
            Transform.INSTANCE
        ),
        new FieldRule(
            FieldNames.streetField,
            new Rule[]{RequiredRule.INSTANCE, SpaceRule.INSTANCE, NumericRule.INSTANCE, EmailRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.allowedSet,
            new Rule[]{RequiredRule.INSTANCE, NumericRule.INSTANCE, EmailRule.INSTANCE}
        ),
        new FieldRule(
            FieldNames.blockedSet,
            new Rule[]{RequiredRule.INSTANCE, NotBlankRule.INSTANCE}
        ),
        new FieldRule(
            CollectionUtils.listOf(
                FieldNames.addressLine1Field,
                FieldNames.addressLine2Field
            ),
            new Rule[]{RequiredRule.INSTANCE},
            Normaliser.INSTANCE
        ),
        new FieldRule(
            FieldNames.letterSet,
            new Rule[]{RequiredRule.INSTANCE, LetterRule.INSTANCE, NumericRule.INSTANCE, EmailRule.INSTANCE}
        ),
        // Matched by pattern rather than by name
        new FieldRule(
            null,
            FieldNames.regex,
            null,
            Trimmer.INSTANCE,
            new Rule[]{RequiredRule.INSTANCE, NotBlankRule.INSTANCE}
        )
    );
}
