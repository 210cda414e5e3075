/*
 * Describes the checks for one field: a key, a type, a required flag and a list of constraint
 * annotations. Instances come only from RuleBuilder, obtained through builder(key). Each
 * constraint method on the builder creates an anonymous implementation of a javax.validation
 * constraint annotation that carries the given message and limits, appends it to a list, and
 * returns the builder for chaining. build passes the builder's values to the private constructor,
 * and the Rule keeps the builder's own list. Annotations stay in call order, and duplicates are
 * kept.
 */
package kd.wtc.wtbs.common.validate.entity;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Payload;
import javax.validation.constraints.AssertFalse;
import javax.validation.constraints.AssertTrue;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Email;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Negative;
import javax.validation.constraints.NegativeOrZero;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Positive;
import javax.validation.constraints.PositiveOrZero;
import javax.validation.constraints.Size;

/**
 * 校验规则，一个字段一个规则
 */
public class Rule {
	/**
	 * 字段名称、对应map的key或者对象的属性名，用于中文报错时替换被校验值
	 */
	private String key;
	/**
	 * 字段或属性类型，用于补全校验注解中的class属性，不传一般为@NotNull,@Size等，传了之后为包含类型推断的校验器，如@Min(value=3），具体校验需要校验器实现
	 */
	private Class<?> type;
	/**
	 * 是否为空校验
	 */
	private boolean required;
	/**
	 * 校验器：校验注解、校验信息、校验分组
	 * <p>
	 * 使用默认创建，避免空指针
	 * </p>
	 */
	private final List<? extends Annotation> annotations;


	/**
	 * Private, so every Rule goes through RuleBuilder, which supplies the defaults for type and
	 * required.
	 */
	private Rule(String key, Class<?> type, Boolean required, List<? extends Annotation> annotations) {
		this.key = key;
		this.type = type;
		this.required = required;
		this.annotations = annotations;
	}

	/**
	 * The returned builder already has the key set; type stays Object.class and required stays
	 * false until they are changed.
	 */
	public static RuleBuilder builder(String key) {
		return new RuleBuilder().key(key);
	}

	public String getKey() {
		return key;
	}

	public Class<?> getType() {
		return type;
	}

	public Boolean getRequired() {
		return required;
	}

	/**
	 * Returns the stored list itself, not a copy. There is no setter, but the contents can still
	 * change through this reference or through the builder that produced it.
	 */
	public List<? extends Annotation> getAnnotations() {
		return annotations;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setType(Class<?> type) {
		this.type = type;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}


	public static class RuleBuilder {
		private String key;
		/**
		 * Used when type is never called, so getType returns null only after an explicit
		 * type(null) or setType(null).
		 */
		private Class<?> type = Object.class;
		private Boolean required = false;

		/**
		 * Filled by the constraint methods in call order and passed to Rule without copying, so
		 * constraint calls made after build also change rules already built.
		 */
		private final List<Annotation> annotations = new ArrayList<>(10);

		RuleBuilder() {
		}

		public RuleBuilder key(String key) {
			this.key = key;
			return this;
		}

		public RuleBuilder type(Class<?> type) {
			this.type = type;
			return this;
		}

		/**
		 * Once called, the builder offers no way to set required back to false.
		 */
		public RuleBuilder required() {
			this.required = true;
			return this;
		}

		public RuleBuilder notBlank(final String message) {
			// annotationType must return NotBlank.class because the instance's own class is
			// anonymous; code that needs the constraint type has to ask annotationType, not
			// getClass.
			NotBlank annotation = new NotBlank() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return NotBlank.class;
				}

				@Override
				public String message() {
					// The message is captured from the method parameter, so each call carries its
					// own text.
					return message;
				}

				@Override
				public Class<?>[] groups() {
					// groups and payload return null rather than empty arrays, here and in every
					// annotation below, so readers of these values must handle null.
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(annotation);
			return this;
		}

		public RuleBuilder notNull(final String message) {
			Annotation notNull = new NotNull() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return NotNull.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(notNull);
			return this;
		}

		public RuleBuilder notEmpty(final String message) {
			Annotation notEmpty = new NotEmpty() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return NotEmpty.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(notEmpty);
			return this;
		}

		/**
		 * size(2, 10, msg) builds a Size with min 2 and max 10. Both ints are returned exactly as
		 * given, so the caller must keep min no greater than max.
		 */
		public RuleBuilder size(final int min, final int max, final String message) {
			Size annotation = new Size() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return Size.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}

				@Override
				public int min() {
					return min;
				}

				@Override
				public int max() {
					return max;
				}
			};
			annotations.add(annotation);
			return this;
		}

		public RuleBuilder email(final String regExp, final String message) {
			// regExp is returned by regexp(), and flags() returns an empty array, so the pattern
			// is matched without options such as case insensitivity.
			Email annotation = new Email() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return Email.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}

				@Override
				public String regexp() {
					return regExp;
				}

				@Override
				public Pattern.Flag[] flags() {
					return new Pattern.Flag[0];
				}
			};
			annotations.add(annotation);
			return this;
		}

		/**
		 * The bound is a decimal string such as "0.5". inclusive is fixed to true, so by the
		 * standard meaning of that attribute a value equal to the bound passes.
		 */
		public RuleBuilder decimalMin(final String value, final String message) {
			DecimalMin annotation = new DecimalMin() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return DecimalMin.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}

				@Override
				public String value() {
					return value;
				}

				@Override
				public boolean inclusive() {
					return true;
				}
			};
			annotations.add(annotation);
			return this;
		}

		/**
		 * Works like decimalMin for the upper bound: decimalMax("100.00", msg) accepts 100.00
		 * itself.
		 */
		public RuleBuilder decimalMax(final String value, final String message) {
			DecimalMax annotation = new DecimalMax() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return DecimalMax.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}

				@Override
				public String value() {
					return value;
				}

				@Override
				public boolean inclusive() {
					return true;
				}
			};
			annotations.add(annotation);
			return this;
		}

		/**
		 * The bound is a long, unlike the decimal variants. For example, min(3, msg) lets 3 pass
		 * and rejects 2.
		 */
		public RuleBuilder min(final long value, final String message) {
			Min annotation = new Min() {

				@Override
				public Class<? extends Annotation> annotationType() {
					return Min.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}

				@Override
				public long value() {
					return value;
				}
			};
			annotations.add(annotation);
			return this;
		}

		/**
		 * Upper counterpart of min: max(10, msg) lets 10 pass and rejects 11.
		 */
		public RuleBuilder max(final long value, final String message) {
			Max annotation = new Max() {

				@Override
				public Class<? extends Annotation> annotationType() {
					return Max.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}

				@Override
				public long value() {
					return value;
				}
			};
			annotations.add(annotation);
			return this;
		}

		/**
		 * Negative, NegativeOrZero, Positive and PositiveOrZero carry only a message. They differ
		 * in the sign required and in whether 0 passes, which only the OrZero forms allow.
		 */
		public RuleBuilder negative(final String message) {
			Negative annotation = new Negative() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return javax.validation.constraints.Negative.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(annotation);
			return this;
		}

		public RuleBuilder negativeOrZero(final String message) {
			NegativeOrZero annotation = new NegativeOrZero() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return javax.validation.constraints.NegativeOrZero.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(annotation);
			return this;
		}

		public RuleBuilder positive(final String message) {
			Positive annotation = new Positive() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return javax.validation.constraints.Positive.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(annotation);
			return this;
		}

		public RuleBuilder positiveOrZero(final String message) {
			PositiveOrZero annotation = new PositiveOrZero() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return javax.validation.constraints.PositiveOrZero.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(annotation);
			return this;
		}

		/**
		 * assertTrue and assertFalse carry only the message; the expected boolean comes from the
		 * annotation type itself.
		 */
		public RuleBuilder assertTrue(final String message) {
			AssertTrue annotation = new AssertTrue() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return AssertTrue.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(annotation);
			return this;
		}

		public RuleBuilder assertFalse(final String message) {
			AssertFalse annotation = new AssertFalse() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return AssertFalse.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}
			};
			annotations.add(annotation);
			return this;
		}

		/**
		 * digits(5, 2, msg) allows at most 5 integer digits and 2 fraction digits, so 12345.67
		 * passes while 123456 and 1.234 fail.
		 */
		public RuleBuilder digits(final int integer, final int fraction, final String message) {
			Digits annotation = new Digits() {

				@Override
				public Class<? extends Annotation> annotationType() {
					return javax.validation.constraints.Digits.class;
				}

				@Override
				public String message() {
					return message;
				}

				@Override
				public Class<?>[] groups() {
					return null;
				}

				@Override
				public Class<? extends Payload>[] payload() {
					return null;
				}

				@Override
				public int integer() {
					return integer;
				}

				@Override
				public int fraction() {
					return fraction;
				}
			};
			annotations.add(annotation);
			return this;
		}

		public Rule build() {
			// Each call makes a new Rule, but all Rules built by one builder share its annotation
			// list.
			return new Rule(key, type, required, annotations);
		}
	}

}
