/*
 * Two-argument function object with four behaviours chosen by switchIndex. Index 0 draws
 * BoxComponents.WeightedBox from a captured modifier. Index 1 is a fold step: it compares each
 * element of an emitting context with what flowOp.k.H0 yields for the same key, counting matches
 * and rejecting emissions whose job lies outside the collecting job. Index 2 forwards a schedule
 * id and setting to CalendarViewModel, and any other index maps a device orientation to a call on
 * a captured Ab.p_2.
 */
package app.ui.components;

import app.calendar7.CalendarViewModel;
import app.content.playback.PageData;
import schedule.ScheduleNotificationSetting;

public final class FlowLambda implements Ab.p_2 {
    public final int switchIndex;
    public final Object target;

    public FlowLambda(int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    /**
     * The int is ignored and the index is always 0, so the modifier passed here is what case 0
     * casts.
     */
    public FlowLambda(androidx.compose.ui.d_2 target, int ignored) {
        this.switchIndex = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (switchIndex) {
            case 0:
                d0.j_2 composer = (d0.j_2) arg1;
                ((Integer) arg2).getClass();
                int changed = A6.g_2.K(1);
                androidx.compose.ui.d_2 layoutModifier = (androidx.compose.ui.d_2) target;
                BoxComponents.WeightedBox(layoutModifier, composer, changed);
                return lb.B_2.a;

            case 1: {
                int count = (Integer) arg1;
                pb.f_2.a_2 element = (pb.f_2.a_2) arg2;

                pb.f_2.b_2 key = element.getKey();
                Qb.w_2 flowOp = (Qb.w_2) target;
                pb.f_2.a_2 contextElement = flowOp.k.H0(key);

                // Job elements get the parent walk below; every other key must map to the very
                // same instance, compared by reference.
                if (key == Mb.l0_2.a_2.g) {
                    Mb.l0_2 contextJob = (Mb.l0_2) contextElement;
                    Mb.l0_2 delegatedJob = (Mb.l0_2) element;

                    // Walk up the emitting job's parents until the collecting job is reached
                    while (delegatedJob != null) {
                        if (delegatedJob == contextJob) {
                            break;
                        }
                        // A job that is not an Sb.t_2 ends the walk, and that job itself is then
                        // compared with contextJob.
                        if (!(delegatedJob instanceof Sb.t_2)) {
                            break;
                        }

                        Sb.t_2 childCoroutine = (Sb.t_2) delegatedJob;
                        Mb.n_2 node = (Mb.n_2) Mb.q0_2.h.get(childCoroutine);
                        delegatedJob = node != null ? node.getParent() : null;
                    }

                    // When the walk runs out of parents and contextJob is also null, no exception
                    // is raised and the line below returns count unchanged, since no job was
                    // present to count.
                    if (delegatedJob != contextJob) {
                        throw new IllegalStateException(
                                (
                                        "Flow invariant is violated:\n" +
                                                "\t\tEmission from another coroutine is detected.\n" +
                                                "\t\tChild of " + delegatedJob + ", expected child of " + contextJob + ".\n" +
                                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                ).toString()
                        );
                    }
                    return contextJob != null ? count + 1 : count;
                }

                if (element != contextElement) {
                    // Integer.MIN_VALUE instead of an exception: adding any small count to it
                    // stays far below zero, so a total built on this step can no longer equal a
                    // real element count.
                    return Integer.MIN_VALUE;
                }
                // Example: with count 2 and the same instance on both sides, the result is 3.
                return count + 1;
            }

            case 2: {
                String id = (String) arg1;
                ScheduleNotificationSetting setting = (ScheduleNotificationSetting) arg2;
                // Both values reach CalendarViewModel.updateNotificationSetting unchanged, and the
                // branch returns lb.B_2.a.
                Bb.n_2.e(id, "scheduleId");
                Bb.n_2.e(setting, "setting");
                ((CalendarViewModel) target).updateNotificationSetting(id, setting);
                return lb.B_2.a;
            }

            default: {
                PageData orientation = (PageData) arg1;
                boolean enabled = (Boolean) arg2;
                Bb.n_2.e(orientation, "deviceOrientation");
                // A false flag returns at once, before the orientation is examined, so no call
                // reaches target.
                if (!enabled) {
                    return lb.B_2.a;
                }

                // Ordinal 0 sends 1, ordinal 1 sends 0 and ordinal 2 sends 8, each with
                // Boolean.FALSE; ordinal 3 sends nothing, and any other ordinal throws X6.l_2.
                switch (orientation.ordinal()) {
                    case 1:
                        ((Ab.p_2) target).invoke(0, Boolean.FALSE);
                        break;

                    default:
                        throw new X6.l_2(0);

                    case 0:
                        ((Ab.p_2) target).invoke(1, Boolean.FALSE);
                        break;

                    case 2:
                        ((Ab.p_2) target).invoke(8, Boolean.FALSE);
                        break;

                    case 3:
                        break;
                }

                return lb.B_2.a;
            }
        }
    }
}
