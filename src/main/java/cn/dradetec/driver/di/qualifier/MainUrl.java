/*
 * Marks, as a runtime-retained Dagger qualifier, which of several same-typed bindings is the main
 * URL.
 */
package cn.dradetec.driver.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MainUrl {
}
